/*
 * Opens the user agreement in the in-app web page when it is clicked from the login warning
 * dialog.
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

internal class AgreementWebClickListener(
    interval: Int,
    private val dialog: LoginWarnDialog,
    private val textRef: Ref.ObjectRef<*>
) : ClickListenerBase(interval) {
    override fun onClick(v: View) {
        // The title is read from the ref at click time and must be a String, or the cast throws;
        // the URL comes from the shared protocol parameters.
        val protocolName = textRef.element as String

        // 打开协议页面
        val param = Bundle()
        param.putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        param.putString("title", protocolName)
        PhoneLoginWebClientActivity.start(dialog.context, param)
    }
}
