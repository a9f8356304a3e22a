/*
 * Invoked with the user info fetched after a payment, it treats a VIP user as a completed purchase
 * and anything else, null included, as a failure. Both paths report to the dialog's subCallback,
 * if one is set, with the product built for payType.
 */
package com.base.subscribe.dialog

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import phonelogin.ui.KeyboardUtils.reportPaySuccess

internal class PayVerifyLambda(
    private val payType: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        val isVipInfo = userInfo?.isVip == true
        if (isVipInfo) {
            // The dialog is dismissed only while its window is showing.
            if (dialog.dialog?.isShowing == true) {
                dialog.dismissAllowingStateLoss()
            }
            Toast.makeText(
                dialog.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT
            ).show()
            reportPaySuccess(payType)
            dialog.subCallback?.paySuccess(product.createRealPayProductEntity(payType))
        } else {
            // A missing context gives an empty message, and the failure is reported with code -1.
            val errMsg = dialog.context?.getString(
                R.string.string_pay_qurey_user_info_error
            ) ?: ""
            dialog.subCallback?.payFailed(
                product.createRealPayProductEntity(
                    payType
                ),
                -1,
                errMsg
            )
        }
    }
}
