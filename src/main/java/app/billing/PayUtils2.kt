/*
 * Billing helpers built on PaySdk. They produce price and discount text from Sku fields and the
 * RetainData JSON in Sku.external, and validity labels keyed by customBusinessType. They also
 * check VIP status and run suspend fetches that update currentPlan and the UserStore copy of the
 * user. The callback fields are only held here for other code to set.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.session.UserStore
import app.subscribe.ui.PayPlan
import com.base.subscribe.UserManager
import com.common.pay.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import java.text.DecimalFormat

object PayUtils2 {
    var payResultCallback: ((outTransactionId: String, orderId: String, productId: String, purchaseTime: Int) -> Unit)? =
        null
    var onRetryAction: (() -> Unit)? = null
    var onCloseAction: (() -> Unit)? = null
    var onBuyAction: (() -> Unit)? = null
    var onPayActivityStart: ((Activity) -> Unit)? = null

    var currentPlan: PayPlan = PayPlan.PLAN_ONE
        private set

    private val planTypeKey = "LQDOPVDUFN"

    private val userRepo: UserStore =
        UserStore

    /**
     * The amount is in hundredths, and trailing zero decimals are dropped: 1200 gives "12", 1250
     * gives "12.5" and 1234 gives "12.34". The decimal cases are formatted in the default locale.
     */
    fun formatPrice(pv: Long): String = when {
        pv % 100L == 0L -> "${pv / 100}"
        pv % 10L == 0L -> String.format("%.1f", pv / 100.0f)
        else -> String.format("%.2f", pv / 100.0f)
    }

    /**
     * Returns an empty string unless external is set and isDiscount holds, so the JSON is parsed
     * twice. The amount in hundredths prints as a whole number when exact (500 gives "5"),
     * otherwise with up to two decimals (1250 gives "12.5"). A missing amount gives "0".
     */
    fun getDiscountAmountText(selectedSku: Sku): String {
        val jsonData = selectedSku.external
        if (jsonData.isNullOrEmpty() || !isDiscount(selectedSku)) return ""
        val retainData = Gson().fromJson<RetainData>(
            jsonData,
            TypeToken.get(RetainData::class.java).type
        )
        val discountAmount = ((retainData.discountAmount?.toDouble() ?: 0.0) / 100)
        return if (discountAmount == discountAmount.toLong().toDouble()) {
            discountAmount.toLong().toString()
        } else {
            val df = DecimalFormat("#.##")
            df.format(discountAmount)
        }
    }

    /**
     * Type 1 passes "3" as the format argument, only type 4 depends on isTrial, and types outside
     * 0 to 5 give an empty string.
     */
    fun getValidityLabel(sku: Sku, context: Context, isTrial: Boolean): String {
        val vsu = if (isTrial) context.getString(R.string.pay_v_s_u_f_s) else context.getString(R.string.pay_v_s_u_f)
        return when (sku.customBusinessType) {
            0 -> context.getString(R.string.pay_v_s_u_y)
            1 -> context.getString(R.string.pay_v_s_u_m_h, "3")
            2 -> context.getString(R.string.pay_v_s_u_m)
            3 -> context.getString(R.string.pay_v_s_u_d)
            4 -> vsu
            5 -> context.getString(R.string.pay_v_s_u_w)
            else -> ""
        }
    }

    /**
     * Uses the _o strings for types 0, 2, 3 and 5; types 1 and 4 give the same labels as
     * getValidityLabel's non-trial case.
     */
    fun getOriginalValidityLabel(sku: Sku, context: Context): String {
        return when (sku.customBusinessType) {
            0 -> context.getString(R.string.pay_v_s_u_y_o)
            1 -> context.getString(R.string.pay_v_s_u_m_h, "3")
            2 -> context.getString(R.string.pay_v_s_u_m_o)
            3 -> context.getString(R.string.pay_v_s_u_d_o)
            4 -> context.getString(R.string.pay_v_s_u_f)
            5 -> context.getString(R.string.pay_v_s_u_w_o)
            else -> ""
        }
    }

    /**
     * Missing JSON, or JSON without isDiscount, yields false through the data class default;
     * malformed JSON makes Gson throw.
     */
    fun isDiscount(sku: Sku): Boolean {
        val jsonData = sku.external
        if (jsonData.isNullOrEmpty()) return false
        val retainData = Gson().fromJson<RetainData>(
            jsonData,
            TypeToken.get(RetainData::class.java).type
        )
        return retainData.isDiscount
    }

    fun isTrialDiscounted(sku: Sku): Boolean {
        return sku.skuType == 2 && sku.onTrial == 1 && sku.showPrice < sku.subscribePrice
    }

    /**
     * When a stored user exists, PaySdk's VIP flag counts only if that user's expiry timestamp is
     * still in the future; without a stored user the SDK flag alone decides.
     */
    fun isVipUser(): Boolean {
        val user = userRepo.getUser()
        if (user != null) {
            return PaySdk.isVip() && user.vipExpireTimeTimestamp - System.currentTimeMillis() > 0
        }
        return PaySdk.isVip()
    }

    /**
     * runCatching turns any failure into PLAN_ONE, including a null plan group or no code under
     * planTypeKey (the !! throws). A code that matches no PayPlan entry also gives PLAN_ONE.
     * Either way the result is stored in currentPlan before it is returned.
     */
    suspend fun fetchCurrentPlan(): PayPlan {
        val plan = runCatching {
            val functionalPlanGroup = PaySdk.queryFunctionalPlanGroup()
            val planGroupCode = functionalPlanGroup?.planTypeToCodeMap?.get(planTypeKey)!!
            PayPlan.entries.firstOrNull { it.code == planGroupCode } ?: PayPlan.PLAN_ONE
        }.getOrElse { PayPlan.PLAN_ONE }.also { currentPlan = it }
        return plan
    }

    /**
     * A user from PaySdk overwrites the stored copy, and a null result falls back to the stored
     * user. UserManager therefore receives null only when both are missing.
     */
    suspend fun fetchUser(): User? {
            var user = PaySdk.queryUser()
            if (user != null) {
                userRepo.saveUser(user)
            } else if (userRepo.getUser() != null) {
                user = userRepo.getUser()
            }
            UserManager.updateUserInfo(user)
        return user
    }

    /** Opens the subscription page (the manifest's SubMultiProductsActivity) for the given source. */
    fun toSubPageWithSource(activity: Activity, source: String) {
        val intent = android.content.Intent().setClassName(activity, "com.common.pay.ui.SubMultiProductsActivity")
        activity.startActivity(intent.putExtra("extra_source", source))
    }

    fun gotoSubRenewalManagerPage(activity: Activity) {
        activity.startActivity(android.content.Intent(activity, com.common.pay.sub.SubRenewalManagerActivity::class.java))
    }
}
