/*
 * On a long press, copies the dialog's phone string with TextCopier and shows a copy-success
 * toast.
 */
package app.ui2

import android.view.View
import android.widget.Toast
import util.TextCopier
import com.draritia.genie.R

class CopyPhoneLongClickListener(
    private val dialog: FeedbackDialog
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val ctx = dialog.context
        Toast.makeText(ctx, ctx.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
        TextCopier.copy(ctx, dialog.phone)
        // Returning true consumes the long press, so no click follows.
        return true
    }
}
