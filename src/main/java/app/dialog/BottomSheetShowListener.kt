/*
 * When the bottom-sheet dialog is shown, resizes its sheet to a fraction of the screen height and
 * opens it fully expanded. If the dialog has no design_bottom_sheet view, nothing changes.
 */
package app.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheetView ->
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // 设置弹窗高度为屏幕高度的85%
            val desiredHeight = (screenHeight * 0.85).toInt()
            sheetView.layoutParams.height = desiredHeight
            // Changing layoutParams alone does not trigger a new layout pass, so the new height
            // would not be applied without this call.
            sheetView.requestLayout()
            val behavior = BottomSheetBehavior.from(sheetView)
            // 初始状态完全展开
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
