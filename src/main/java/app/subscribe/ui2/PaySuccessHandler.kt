/*
 * Handles the user info fetched after a payment in MultProductFragment. If the user is VIP, it
 * closes the fragment's exit dialog when that dialog is showing and shows a success toast. It then
 * reports the success for the product position, requests the SKU's show price and opens the buy
 * success dialog for the entity. Otherwise, including when the info is null, it logs the mismatch
 * and reports a failed payment through the fragment's subscription callback.
 */
package app.subscribe.ui2

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku
import phonelogin.ui.KeyboardUtils

class PaySuccessHandler(
    private val position: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (userInfo != null && userInfo.isVip) {
            val exitDialog = fragment.mExitDialog
            // The exit dialog is dismissed only when its underlying dialog exists and is showing;
            // dismissAllowingStateLoss avoids an exception if the fragment state was already
            // saved.
            if (exitDialog != null && exitDialog.dialog?.isShowing == true) {
                val exitFragment = fragment.mExitDialog
                if (exitFragment != null) {
                    exitFragment.dismissAllowingStateLoss()
                }
            }

            Toast.makeText(
                fragment.context,
                R.string.str_vip_pay_suc,
                Toast.LENGTH_SHORT
            ).show()
            KeyboardUtils.reportPaySuccess(position)
            PaySdkManager.getShowPrice(sku, NoOpStringCallback2.instance)
            fragment.showBuySuccessDialog(entity)

        } else {
            Logger2.a(
                "MultProductFragment",
                "pay() \u652f\u4ed8\u6210\u529f\uff0c\u4f46\u662f\u67e5\u8be2User\u4fe1\u606f\u5374\u4e0d\u662fVip"
            )
            val callback = fragment.subCallback
            if (callback != null) {
                // Reports failure code -1 with the same fixed message as the log; nothing is
                // reported when subCallback is null.
                callback.payFailed(
                    fragment.mSource,
                    entity.createRealPayProductEntity(position),
                    -1,
                    "pay() \u652f\u4ed8\u6210\u529f\uff0c\u4f46\u662f\u67e5\u8be2User\u4fe1\u606f\u5374\u4e0d\u662fVip"
                )
            }
        }
    }
}
