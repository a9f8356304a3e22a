package task

import android.view.View
import com.draritia.genie.picker.MediaPickerActivity

/** Kind 1: the media query has started, so the loading view shows until the folders arrive. */
class LoadMediaTask(private val kind: Int, private val activity: MediaPickerActivity) : Runnable {
    override fun run() {
        // Any kind other than 1 does nothing, and this task never hides the view.
        if (kind == 1) activity.viewBinding.loadingView.visibility = View.VISIBLE
    }
}
