/*
 * Popup that offers two actions on a piece of text: share it through the system chooser or copy it
 * to the clipboard. After either action runs, listener receives this popup.
 */
package app.popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import app.binding2.CardTextPairBinding
import app.util.click
import app.layout.DimenUtils

class SharePopup(
    val context: Context,
    anchorView: View,
    val content: String,
    val listener: (PopupWindow) -> Unit
) : PopupWindow(context) {

    init {
        val binding: CardTextPairBinding =
            CardTextPairBinding.inflate(LayoutInflater.from(context))

        contentView = binding.root

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = DimenUtils.dpToPx(6).toFloat()
        setBackgroundDrawable(null)
        isFocusable = true
        isOutsideTouchable = true

        binding.tvShared.click {
            // ACTION_SEND with text/plain and EXTRA_TEXT carries content, and createChooser with a
            // null title makes the system ask which app to use.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, content)
            context.startActivity(Intent.createChooser(intent, null))
            // listener runs after the chooser starts, so the caller can dismiss the popup.
            listener(this)
        }

        binding.tvCopy.click {
            // getSystemService may return null; then nothing is copied, no toast appears and
            // listener is not called.
            context.getSystemService(Context.CLIPBOARD_SERVICE)?.let {
                val clipboard = it as ClipboardManager
                // copy_content is only the clip's label; the copied text is content.
                val clip: ClipData = ClipData.newPlainText("copy_content", content)
                clipboard.setPrimaryClip(clip)
                // The toast text says the copy succeeded.
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                listener(this)
            }
        }
    }
}
