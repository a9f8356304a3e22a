/*
 * Starts a one-tap phone login from a FragmentActivity and reports each stage through
 * PayUtils.payResultCallback. login first checks that the active network has internet capability;
 * only then does it register a LoginEventAdapter subclass with PhoneLoginHelper and open the login
 * page, otherwise it reports a network failure and shows a toast. On success the SDK is told and
 * the user is fetched in the activity's lifecycle scope before onSuccess runs. When another login
 * route is chosen, the page closes and HuaweiLoginListener takes over, showing and hiding loading
 * on LoadingActivity screens and saving the user before calling back.
 */
package login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import base.LoadingActivity
import app.billing.PayUtils2 as PayUtils
import com.base.subscribe.PaySdkManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.launch
import network.NetworkMonitor
import app.session.UserStore

object OneKeyLogin {

    fun login(activity: FragmentActivity?, onSuccess: (User?) -> Unit) {
        // A null activity makes the whole call a no-op, with no report and no toast.
        if (activity == null) return
        val context = activity

        val callback = object : LoginEventAdapter() {

            override fun onOneKeyLoginSuccess(type: String) {
                PayUtils.payResultCallback?.invoke("success", "login", "number", 0)
                PaySdk.onLoginSuccess()
                // fetchUser is a suspend call, so it runs in the activity's lifecycle scope, which
                // cancels it and the onSuccess call if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    val user = PayUtils.fetchUser()
                    onSuccess(user)
                }
            }

            override fun onOneKeyLoginFail(type: String, code: String, reason: String, msg: String) {
                // For example, code "-1" and reason "net_err" give "-1_net_err", the same key the
                // no-network path below reports.
                val reasonCode = "${code}_${reason}"
                PayUtils.payResultCallback?.invoke("fail", "reason", reasonCode, 0)

                // For this type only a fixed toast is shown, and the message mapping below is
                // skipped.
                if (type == "one_key_login") {
                    Toast.makeText(activity, com.common.pay.R.string.pay_o_k_l_f_s_t_s_l, Toast.LENGTH_SHORT).show()
                    return
                }

                val msgRes = when ("${code}_${reason}") {
                    "" -> com.common.pay.R.string.b_f
                    "-1_net_err" -> com.common.pay.R.string.l_p_f
                    "" -> com.common.pay.R.string.v_c_e
                    else -> com.common.pay.R.string.l_f
                }
                Toast.makeText(activity, msgRes, Toast.LENGTH_SHORT).show()
            }

            override fun onOtherLogin(type: String) {
                // The listener keeps the activity and onSuccess, so the other route ends in the
                // same caller callback.
                val listener = HuaweiLoginListener(activity, onSuccess)
                PhoneLoginHelper.closeLoginPage()
                PaySdkManager.loginHuaWei(activity, listener)
            }
        }

        // The manager is cached on the shared NetworkMonitor, so only the first caller looks it
        // up.
        if (NetworkMonitor.connectivityManager == null) {
            val systemService = activity.getSystemService(Context.CONNECTIVITY_SERVICE)
            NetworkMonitor.connectivityManager = systemService as ConnectivityManager
        }
        val cm = NetworkMonitor.connectivityManager
        if (cm != null) {
            val network = cm.activeNetwork
            if (network != null) {
                val capabilities = cm.getNetworkCapabilities(network)
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    PhoneLoginHelper.setLoginCallBack(callback)
                    PhoneLoginHelper.startOneKeyLogin(activity)
                    PayUtils.payResultCallback?.invoke("show", "page", "login_popup", 0)
                    return
                }
            }
        }

        // Reached when there is no active network, it has no capabilities, or it lacks internet
        // capability.
        PayUtils.payResultCallback?.invoke("fail", "reason", "-1_net_err", 0)
        Toast.makeText(context, com.common.pay.R.string.l_p_f, Toast.LENGTH_SHORT).show()
    }

    class HuaweiLoginListener : LoginListener {
        private val activity: FragmentActivity
        private val onSuccessCallback: (User?) -> Unit

        constructor(activity: FragmentActivity, onSuccessCallback: (User?) -> Unit) {
            this.activity = activity
            this.onSuccessCallback = onSuccessCallback
        }

        override fun onError(errCode: Int, messageInfo: String, message: String) {
            val reasonCode = "${errCode}_${messageInfo}"
            PayUtils.payResultCallback?.invoke("fail", "reason", reasonCode, 0)

            // Posted with runOnUiThread so the loading view is touched on the main thread whatever
            // thread the listener is called on.
            if (activity is LoadingActivity) {
                activity.runOnUiThread { activity.hideLoading() }
            }
            Toast.makeText(activity, if ("".equals(message, ignoreCase = true)) com.common.pay.R.string.b_f else com.common.pay.R.string.l_f, Toast.LENGTH_SHORT).show()
        }

        override fun onStart() {
            if (activity is LoadingActivity) {
                activity.runOnUiThread { activity.showLoading() }
            }
        }

        override fun onSuccess(user: User) {
            PayUtils.payResultCallback?.invoke("success", "login", "", 0)

            if (activity is LoadingActivity) {
                activity.runOnUiThread { activity.hideLoading() }
            }

            if (user != null) {
                PaySdk.onLoginSuccess()
            }

            // The user is stored before the caller's callback runs.
            UserStore.saveUser(user)
            onSuccessCallback(user)
        }
    }
}
