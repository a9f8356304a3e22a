/*
 * Holds typed references to the views of the phone-number input step. The constructor looks each
 * view up by id under the given root, so a binding exists only once every lookup has succeeded. A
 * missing id fails the null check Kotlin adds for these non-null fields. A view of another type
 * fails the cast.
 */
package phonelogin.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.callaren.phonelogin.R

/**
 * View binding of the SMS page's phone number step (pl_frag_input_phone_layout).
 */
class PhoneInputBinding(@JvmField val root: View) {
    @JvmField val rootLayout: View = root.findViewById(R.id.rootLayout)
    @JvmField val llPhoneParent: View = root.findViewById(R.id.llPhoneParent)
    @JvmField val llInputPhoneArea: View = root.findViewById(R.id.llInputPhoneArea)
    @JvmField val close: ImageView = root.findViewById(R.id.close)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val tvPhoneInfo: TextView = root.findViewById(R.id.tvPhoneInfo)
    @JvmField val llInputArea: View = root.findViewById(R.id.llInputArea)
    @JvmField val tvPrefix: TextView = root.findViewById(R.id.tvPrefix)
    @JvmField val etInputPhone: EditText = root.findViewById(R.id.etInputPhone)
    @JvmField val ivClearInput: ImageView = root.findViewById(R.id.ivClearInput)
    @JvmField val btnGetPhone: TextView = root.findViewById(R.id.btnGetPhone)
    @JvmField val multipleIvAgree: ImageView = root.findViewById(R.id.multipleIvAgree)
    @JvmField val agreeInfo: TextView = root.findViewById(R.id.agreeInfo)
    @JvmField val bottomLayout: View = root.findViewById(R.id.bottomLayout)
    @JvmField val llGoHwLogin: View = root.findViewById(R.id.llGoHwLogin)
    @JvmField val llGoAliLogin: View = root.findViewById(R.id.llGoAliLogin)
    @JvmField val llGoWxLogin: View = root.findViewById(R.id.llGoWxLogin)
    @JvmField val llGoHonorLogin: View = root.findViewById(R.id.llGoHonorLogin)
    @JvmField val viewHolder: View = root.findViewById(R.id.viewHolder)

    companion object {
        // Inflates with attachToRoot set to false, then adds the view to parent itself when attach
        // is true. This way the binding's root is always the inflated layout, never parent. Parent
        // still supplies the layout params during inflation.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PhoneInputBinding(inflater.inflate(R.layout.pl_frag_input_phone_layout, parent, false).also { if (attach) parent?.addView(it) })
    }
}
