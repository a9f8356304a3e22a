package phonelogin.ui

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import phonelogin.web.WebNavigator

public class ProtocolWebOpenClickListener(
    view: Int,
    public val dialog: PrivacyDialog,
    public val titleRef: Ref.ObjectRef<String?>,
) : ClickListenerBase(view) {
    /**
     * The cast fails when the title is null, and the page is then silently not opened. The title
     * is read when the click happens.
     */
    override fun onClick(view: View) {
        try {
            val title = titleRef.element as String
            WebNavigator.open(dialog.getContext(),
                    Bundle().apply { 
                        // The URL always comes from the shared protocol params, not from this
                        // listener.
                        putString("url", PhoneLoginHelper.mProtocolParams.protocolUrl)
                        putString("title", title)
                    })
        } catch (e: Exception) {
        }
    }
}
