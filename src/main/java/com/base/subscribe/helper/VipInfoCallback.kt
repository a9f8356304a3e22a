/*
 * Decides the outcome once user info arrives after a payment. Consumable products, or a user
 * marked VIP, count as success. Anything else, including null info, is reported as a failure with
 * code -1 and a query-error message.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import phonelogin.ui.KeyboardUtils

//获取vip用户信息回调
@Suppress("PrivatePropertyName")
class VipInfoCallback(
    val position: Int,
    val activity: Activity,
    val product: ProductEntity,
    private val helper: SubBaseHelper
) : (UserInfo?) -> Unit {

    override fun invoke(p1: UserInfo?) {
        val userInfo = p1
        if (product.isConsumeProduct() || userInfo?.isVip == true) {
            Toast.makeText(activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            // The success is reported here before the callback hears of it.
            KeyboardUtils.reportPaySuccess(position)
            helper.subCallback?.paySuccess(product.createRealPayProductEntity(position))
        } else {
            val tips = helper.activity.getString(R.string.string_pay_qurey_user_info_error)
            helper.subCallback?.payFailed(product.createRealPayProductEntity(position), -1, tips)
        }
    }
}
