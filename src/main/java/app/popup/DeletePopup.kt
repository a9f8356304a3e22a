/*
 * Shows a wrap-sized popup with a single delete entry; tapping it passes this popup to onClickDel
 * so the caller can act and dismiss it.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding2.CardTextBinding
import app.util.click
import app.layout.DimenUtils

class DeletePopup(context: Context, val onClickDel: (PopupWindow) -> Unit) :
    PopupWindow(context) {

    init {
        val binding: CardTextBinding =
            CardTextBinding.inflate(LayoutInflater.from(context))

        contentView = binding.root

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = DimenUtils.dpToPx(6).toFloat()
        setBackgroundDrawable(null)
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true

        binding.tvDel.click {
            onClickDel(this)
        }
    }
}
