package phonelogin.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

/**
 * View binding of the SMS login page (activity_pl_note_code, pl_activity_no_sms): the sliding panel that
 * holds the nav host, and the mask behind it.
 */
class LoginBinding(val root: ConstraintLayout, val panelView: FragmentContainerView, val maskView: View)
