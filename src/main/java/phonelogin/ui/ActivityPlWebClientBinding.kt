package phonelogin.ui

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the agreement page (activity_pl_web_client), built by WebClientBindingLambda.
 */
class ActivityPlWebClientBinding(
    val root: ConstraintLayout,
    val back: AppCompatImageView,
    val progress: ProgressBar,
    val toolbar: ConstraintLayout,
    val tvWebTitle: AppCompatTextView,
    val webContent: FrameLayout
)
