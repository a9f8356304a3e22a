package app.ui2

import android.view.View
import app.retain.MainThreadTask
import com.draritia.genie.picker.MediaPickerActivity

/** The media picker's kind of DialogInitializer, moved out of the feedback dialog's binding factory. */
class DialogInitializerKinds(
    private val kind: Int,
    private val owner: Any
) : () -> Any {

    /**
     * Hides the picker's progress and returns the result of runOnUiThread.
     */
    override fun invoke(): Any {
        // kind is not read; owner must be a MediaPickerActivity, or the cast throws.
        val activity = owner as MediaPickerActivity
        activity.viewBinding.progressView.visibility = View.GONE
        activity.hideProgress()
        // This posts the task to the UI thread; it runs right away only when called there.
        return activity.runOnUiThread(MainThreadTask(1, activity))
    }
}
