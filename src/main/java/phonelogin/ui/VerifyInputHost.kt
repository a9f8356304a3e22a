/*
 * Looks up the views of the SMS code step once, when the wrapper is built, so callers reach them
 * through public fields instead of calling findViewById again.
 */
package phonelogin.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R

/**
 * View binding of the SMS page's code step (pl_frag_input_verify_layout).
 */
class VerifyInputHost(@JvmField val root: View) {
    @JvmField val hideBordView: View = root.findViewById(R.id.hideBordView)
    @JvmField val llVerifyParent: View = root.findViewById(R.id.llVerifyParent)
    @JvmField val llInputVerifyArea: View = root.findViewById(R.id.llInputVerifyArea)
    @JvmField val ivClose: ImageView = root.findViewById(R.id.ivClose)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val tvPhoneInfo: TextView = root.findViewById(R.id.tvPhoneInfo)
    @JvmField val llInputArea: View = root.findViewById(R.id.llInputArea)
    @JvmField val etInputVerify: EditText = root.findViewById(R.id.etInputVerify)
    @JvmField val tvResetGetVerify: AppCompatTextView = root.findViewById(R.id.tvResetGetVerify)
    @JvmField val btnGetSubmit: TextView = root.findViewById(R.id.btnGetSubmit)
    @JvmField val viewHolder: View = root.findViewById(R.id.viewHolder)

    /**
     * bind is a static entry point for Java callers and only calls the constructor.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = VerifyInputHost(view)
    }
}
