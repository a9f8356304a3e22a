package phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

internal class ProtocolClickListener(
    interval: Int,
    fragment: PlPhoneInputFrag,
    textRef: Ref.ObjectRef<out Any?>,
    name: String?
) : ClickListenerBase(interval) {
    private val fragment: PlPhoneInputFrag = fragment
    private val protocolName = name
    private val textRef: Ref.ObjectRef<out Any?> = textRef
    override fun onClick(v: View) {
        try {
            // Any exception here is swallowed, including a ClassCastException when textRef does
            // not hold a String. In that case the click does nothing.
            this.fragment.clickProtocol(this.textRef.element as String, protocolName)
        } catch (e: Exception) {
        }
    }
}
