/*
 * Click listener on the VIP info screen. It opens subscription renewal management only for a VIP
 * user whose flag is set, and shows an explanatory toast otherwise.
 */
package app.subscribe.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.tools.pay.entity.User
import kotlin.jvm.internal.Ref

class VipInfoClickListener(
    private val user: User,
    private val vipFlag: Ref.BooleanRef,
    private val activity: PayVipUserInfoActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // VIP status is checked first, so a non-VIP user always gets the not-VIP message whatever
        // the flag holds.
        if (user.isVip) {
            if (vipFlag.element) {
                val context = view.context
                // The renewal screen is started from the clicked view's context, while the toasts
                // use the activity.
                ContextCompat.startActivity(
                    context,
                    Intent(context, SubRenewalManagerActivity::class.java),
                    null
                )
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.str_pay_no_sub_manager),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.pay_str_not_vip),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
