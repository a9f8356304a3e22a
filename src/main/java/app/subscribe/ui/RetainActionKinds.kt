package app.subscribe.ui

import android.view.View
import base.ActivityHost
import com.draritia.genie.picker.MediaPickerActivity

/** The media picker's kind of RetainAction, moved out of the retention screen's action. */
internal class RetainActionKinds(private val target: ActivityHost, private val kind: Int) : () -> Unit {
    /**
     * Every kind shows the overlay. target must be a MediaPickerActivity.
     */
    override fun invoke() {
        when (kind) {
            else -> {
                (target as MediaPickerActivity).viewBinding.overlayView.visibility = View.VISIBLE
            }
        }
    }
}
