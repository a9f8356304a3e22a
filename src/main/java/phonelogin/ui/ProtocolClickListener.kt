package phonelogin.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

/**
 * The user agreement link of the SMS page (PlPhoneInputFrag) and of the page without SMS (PlNoSmsFrag).
 * The text is read from the ref at click time, so changes made after the listener was built are seen.
 */
internal class ProtocolClickListener(
    interval: Int,
    fragment: Fragment,
    textRef: Ref.ObjectRef<out Any?>,
    name: String?
) : ClickListenerBase(interval) {
    private val fragment: Fragment = fragment
    private val protocolName = name
    private val textRef: Ref.ObjectRef<out Any?> = textRef
    override fun onClick(v: View) {
        try {
            // Any exception here is swallowed, including a ClassCastException when textRef does
            // not hold a String. In that case the click does nothing.
            val frag = this.fragment
            if (frag is PlNoSmsFrag) frag.clickProtocol(this.textRef.element as String, protocolName)
            else (frag as PlPhoneInputFrag).clickProtocol(this.textRef.element as String, protocolName)
        } catch (e: Exception) {
        }
    }
}
