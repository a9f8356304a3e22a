package phonelogin.ui

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The login pages' loading indicator while a login server call runs.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        // Back press and outside taps cannot close it while the call runs.
        setCancelable(false)
    }
}
