/*
 * Handles pre-fetch number results for one-key login by logging them and setting
 * OneKeyLoginManager.hasPreGotNum, to STATE_NUM_LOADING on success and 0 on failure. It also
 * serves Gson as an ObjectConstructor that returns a new empty ArrayList on each call.
 */
package picker

import com.google.gson.internal.ObjectConstructor
import com.mobile.auth.gatewayauth.PreLoginResultListener
import phone.onekeylogin.OneKeyLoginManager
import phonelogin.ui.LogUtil

class PhoneLoginCallback : PreLoginResultListener, ObjectConstructor<Any> {

    // 供 Gson 创建默认的集合实例
    override fun construct(): Any {
        return ArrayList<Any>()
    }

    override fun onTokenSuccess(vendor: String) {
        LogUtil.log("PhoneLoginHelper", "预取号成功: $vendor")
        // 修改预取号状态
        OneKeyLoginManager.hasPreGotNum = OneKeyLoginManager.STATE_NUM_LOADING

    }

    override fun onTokenFailed(vendor: String, errorMsg: String) {
        LogUtil.log("PhoneLoginHelper", "预取号失败(不影响之后正确取号)："+", $errorMsg")
        // 修改预取号状态
        OneKeyLoginManager.hasPreGotNum = 0
    }
}
