/*
 * Keeps one shared VipChecker, made lazily by Factory, and gates actions on VIP status.
 * checkVipOrLogin wraps the action in a VipCheckCallback. If the stored user has a non-empty
 * payment id, or has no id and the SDK reports a login, the callback runs at once. Otherwise it
 * goes to one-key login, but only when an activity is given.
 */
package app.config

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.session.UserStore
import com.tools.pay.PaySdk
import config.AiWriteConfig
import login.OneKeyLogin

class VipChecker(override val context: Context): AiWriteConfig() {

    companion object{
        var instance: VipChecker? = null
        val factory= Factory()
    }

    class Factory{
        fun getInstance(context: Context): VipChecker {
            if (instance == null) {
                synchronized(this) {
                    // The first context passed is kept, and later contexts are ignored.
                    if (instance == null) instance = VipChecker(context)
                }
            }
            return instance!!
        }
    }

    val cachedId get()=prefs().getString("",null)

    fun checkVipOrLogin(activity: FragmentActivity?,source:String,ifVip:()->Unit){
        val callback =VipCheckCallback(ifVip,this,source,activity)

        // Without a payment platform user id the SDK login state decides
        if (UserStore.getUser()?.paymentThirdPlatformUserId?.isNotEmpty() ?: PaySdk.isLogin()){
            callback.invoke(UserStore.getUser())
            return
        }
        activity?.let { OneKeyLogin.login(it,callback) }
    }

    interface Provider{
        val presenter:VipChecker
    }

}
