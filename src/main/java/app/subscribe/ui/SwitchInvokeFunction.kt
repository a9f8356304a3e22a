/*
 * A one-argument function whose behaviour is chosen by kind. Kind 0 expects a View argument and a
 * SubMultiProductsFragment target. A logged-in user gets a logout confirmation dialog, and anyone
 * else starts one-key login. Other kinds return without doing anything.
 */
package app.subscribe.ui

import android.view.View
import app.session.UserStore
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.PaySdk
import login.OneKeyLogin

class SwitchInvokeFunction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // This only checks the argument and throws if it is not a View.
                arg as View
                val user = UserStore.getUser()
                val fragment = target as SubMultiProductsFragment
                // A stored user counts as logged in when paymentThirdPlatformUserId is non-empty.
                // With no user or a null id, PaySdk.isLogin() decides.
                val loggedIn = user?.paymentThirdPlatformUserId?.isNotEmpty() ?: PaySdk.isLogin()
                if (loggedIn) {
                    val dialog = LogoutDialog(fragment.requireActivity())
                    // Confirming runs FragmentAction kind 0 on this fragment.
                    dialog.onConfirm = FragmentAction(0, fragment)
                    dialog.show()
                } else {
                    OneKeyLogin.login(
                        fragment.activity,
                        PaymentCallback(fragment, false)
                    )
                }
            }

            // Kinds 1 and 2 (the optimize page's style picker, a serializer descriptor) are in SwitchInvokeFunctionKinds.
        }
    }
}
