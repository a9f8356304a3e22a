/*
 * Acts as the show listener of an AiPromptDialog, resizing and opening the Material bottom-sheet
 * container once the dialog appears.
 */
package app.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Sizes the bottom sheet to 80% of the screen height and expands it once shown.
class BottomSheetExpandListener(
    private val dialog: AiPromptDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        // If the dialog has no view with the bottom-sheet id, nothing changes.
        bottomSheet?.let {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // Uses the whole system display height, so a 2400 px screen gives a 1920 px sheet.
            val targetHeight = (screenHeight * 0.8).toInt()
            it.layoutParams.height = targetHeight
            it.requestLayout()
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
