package phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref

public class ProtocolClickListener(
    view: Int,
    public val fragment: PlNoSmsFrag,
    public val urlRef: Ref.ObjectRef<String?>,
    public val title: String,
) : ClickListenerBase(view) {
    /**
     * The URL is read from the ref at click time, so changes made after the listener was built are
     * seen. Errors are swallowed.
     */
    override fun onClick(view: View) {
        try {
            fragment.clickProtocol(urlRef.element, title)
        } catch (e: Exception) {
        }
    }
}
