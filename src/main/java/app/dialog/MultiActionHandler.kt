/*
 * Runs one of three callback actions chosen by type, casting target and param to what that action
 * needs. Action 0 guards a custom style entry's length and returns a Boolean. Action 1 opens the
 * abbreviation page from HomeFragment. Action 2 opens VIP account info for VIP users, or the
 * subscription page otherwise. Any other type throws IllegalArgumentException.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.billing.PayUtils2
import app.json.toFunctionName
import app.page.handlers.AccountFragment
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.common.pay.ui.SubMultiProductsActivity

/**
 * 多个回调共用的处理类，由 [type] 决定执行哪一种操作，[target] 为对应的宿主对象。
 */
class MultiActionHandler(
  private val type: Int,
  private val target: Any,
) : (Any?) -> Any? {
  override fun invoke(param: Any?): Any? {
    when (type) {
      /** 自定义的输入内容长度保护 */
      0 -> {
        val option = param as String

        // The click is reported before the length check, so rejected entries are reported too.
        Reporter2.reportEventWithParam(
          "click",
          "btn",
          "custom_style_$option",
        )

        // Example: a 21-character entry shows the limit toast and returns false; 20 characters or
        // fewer return true.
        if (option.length > 20) {
          val context = target as Context
          Toast
            .makeText(
              context,
              context.getString(R.string.custom_content_text_length_limit),
              Toast.LENGTH_SHORT,
            ).show()
          return false
        }
        return true
      }

      1 -> {
        val function = AiFunction.AiOptimize.Abbreviation
        Reporter2.reportEventWithParam(
          "home_page_click",
          "function",
          function.toFunctionName(),
        )
        RouterActivity.Launcher.start(
          (target as HomeFragment).requireContext(),
          function,
        )
        return Unit
      }

      2 -> {
        val view = param as View
        val activity: Context = (target as AccountFragment).requireActivity()

        // A VIP user gets the info page started from the tapped view's context; a non-VIP user
        // gets the subscription page started from the fragment's activity.
        if (PayUtils2.isVipUser()) {
          val viewContext = view.context
          val intent = Intent(viewContext, PayVipUserInfoActivity::class.java)
          if (viewContext !is Activity) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          viewContext.startActivity(intent)
        } else {
          val intent = Intent(activity, SubMultiProductsActivity::class.java)

          // Tags the subscription page as opened from settings.
          intent.putExtra("extra_source", "setting")

          if (activity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          activity.startActivity(intent)
        }
        return Unit
      }

      // The last kind (CoroutinesRoom.Companion.a) is in MultiActionHandlerKinds.
      else -> throw IllegalArgumentException("type $type")
    }
  }
}
