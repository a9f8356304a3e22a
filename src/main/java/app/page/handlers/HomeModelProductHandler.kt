/*
 * Kind 0 passes a picked model option's value to the `AITextProcessFragment`'s view model. Every
 * other kind handles a `HomeFragment` click. If `PayUtils2` does not report the user as VIP, it
 * opens `SubMultiProductsActivity` with extra_source "home". VIP users get nothing.
 */
package app.page.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import base.FragmentHost
import app.dialog.ModelPicker
import app.billing.PayUtils2
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.draritia.genie.presentation.page.HomeFragment
import com.common.pay.ui.SubMultiProductsActivity

class HomeModelProductHandler(
    val host: FragmentHost,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val option = p1 as ModelPicker.ModelOption
                val frag = host as AITextProcessFragment
                // The option's value, not a display label, is what `selectModel` receives.
                frag.processViewModel.selectModel(option.value)
                Unit
            }

            else -> {
                val view = p1 as View
                val frag = host as HomeFragment
                val ctx = frag.requireContext()
                // The check runs on each click, so a user who becomes VIP stops seeing the product
                // screen.
                if (!PayUtils2.isVipUser()) {
                    val intent = Intent(ctx, SubMultiProductsActivity::class.java)
                    intent.putExtra("extra_source", "home")
                    // Starting from a non-activity context needs a new task.
                    if (ctx !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ctx.startActivity(intent)
                }
                Unit
            }
        }
    }
}
