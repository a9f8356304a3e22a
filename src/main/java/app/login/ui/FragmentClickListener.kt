/*
 * Dispatches one click listener over three targets chosen by kind: 0 forwards to
 * PlNoSmsFrag.onLoginClick, 1 copies a ResultFragment's input text to the clipboard, and any other
 * value closes a LoginWarnDialog. The target is typed only as View.OnCreateContextMenuListener, so
 * each branch casts it, and a kind paired with the wrong target fails with ClassCastException when
 * the click happens.
 */
package app.login.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.draritia.genie.R
import com.draritia.genie.presentation.page.ResultFragment
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import phonelogin.ui.LoginWarnDialog

class FragmentClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> PlNoSmsFrag.onLoginClick(target as PlNoSmsFrag, v)
            1 -> {
                val fragment = target as ResultFragment
                val text = fragment.getInputText()
                // Empty text leaves the clipboard untouched and only shows the copy_empty toast.
                if (text.isNotEmpty()) {
                    val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("AI创作结果", text)
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.copy_empty), Toast.LENGTH_SHORT).show()
                }
            }
            else -> (target as LoginWarnDialog).let { t -> t.dismissCallback?.invoke(); t.dismiss() }
        }
    }
}
