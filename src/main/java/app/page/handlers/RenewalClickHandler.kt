/*
 * Handles a tap on AccountFragment's automatic renewal entry. It always reports a click event
 * first, then either opens the subscription renewal management page or shows a short toast, as
 * chosen by the fragment's isVisibleToUser flag.
 */
package app.page.handlers

import android.widget.Toast
import app.analytics.Reporter2
import app.billing.PayUtils2
import app.event.TextItem
import com.draritia.genie.R

// 处理续费点击事件的处理器类
class RenewalClickHandler(val fragment: AccountFragment) : (Int, TextItem) -> Unit {

    // 当用户点击续费按钮时调用
    // @param position 位置参数，此处未使用
    // @param userInfo 用户信息，此处未使用
    override fun invoke(position: Int, userInfo: TextItem) {
        // 上报点击事件到分析平台
        Reporter2.reportEventWithParam("click", "btn", "automatic_renewal")

        // 根据标志决定跳转管理页或给出提示
        fragment.run {
            // True opens the management page for the hosting activity, and false only shows the
            // no-subscription message.
            if (isVisibleToUser) {
                // 跳转到订阅续费管理页面
                PayUtils2.gotoSubRenewalManagerPage(
                    requireActivity()
                )
            } else {
                // 提示用户当前无自动续费服务
                Toast.makeText(
                    requireContext(),
                    R.string.str_pay_no_sub_manager,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
