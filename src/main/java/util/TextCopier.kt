/*
 * Places text on the system clipboard as a plain-text clip labelled "text", replacing the previous
 * primary clip, then shows the copy-success toast.
 */
package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.layout.ToastUtils
import com.solrodor.kmzs.R

/** Puts a text on the clipboard and says so. */
object TextCopier {
    fun copy(context: Context, text: String?) {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils.showToast(R.string.string_copy_suc)
    }
}
