/*
 * Runs one of four callback actions chosen by type, casting target to the host that action needs
 * and, where used, param to its argument. Action 0 applies a tapped option to an
 * OptionPickerSheet. Action 1 checks and submits an extraction request from
 * CopyWritingExtractorFragment behind network, login and VIP checks. Action 2 opens the thesis
 * topic page, action 3 opens notification settings, and any other type throws
 * IllegalArgumentException.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.config.AiVipCheckCallback
import app.config.VipChecker
import app.json.toFunctionName
import app.media.NetworkUtil
import app.message.PermissionHelper
import app.page.handlers.IfVipHandler
import app.pay.ui.PayConfirmDialog
import app.session.UserStore
import com.draritia.genie.R
import com.draritia.genie.data.model.ExtractionRequest
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref
import login.OneKeyLogin

/**
 * 多个回调共用的处理类，由 [type] 决定执行哪一种操作，[target] 为对应的宿主对象。
 */
class ActionHandler2(
  private val type: Int,
  private val target: Any,
) : (Any?) -> Any? {
  override fun invoke(param: Any?): Any? {
    when (type) {
      0 -> {
        val selectedItem = param as OptionDialog.OptionItem
        val picker = target as OptionPickerSheet<OptionDialog.OptionItem>
        // indexOf gives -1 for an item not in the list, which can never pass the custom check
        // below because that check requires lastIndex != -1.
        val selectedIndex = picker.items.indexOf(selectedItem)
        picker.selectedIndex = selectedIndex
        val lastIndex = picker.lastIndex

        // custom tag
        if (selectedIndex == lastIndex && lastIndex != -1) {
          // Reached only when the tapped option is the remembered custom entry, so the input row
          // opens instead of confirming.
          picker.updateCustomInput()
        } else {
          picker.binding.customInputLayout.visibility = View.GONE
          // autoDismiss defaults to false, so unless a caller sets it, a plain option closes the
          // sheet and is confirmed at once.
          if (!picker.autoDismiss) {
            picker.dialog.dismiss()
            picker.onConfirm(selectedItem)
          }
        }
        return Unit
      }

      1 -> {
        val fragment = target as CopyWritingExtractorFragment
        val extractor: AiFunction.AiExtractor = fragment.aiFunction
        Reporter2.reportEventWithParam(
          "click",
          "btn",
          extractor.tag,
        )
        // A video link request takes the trimmed input text; a local file request takes the
        // selected path, with pendingText as its name.
        val request: ExtractionRequest = run {
          when (fragment.extractionType) {
            ExtractionRequest.ExtractionType.VIDEO_LINK -> {
              val link = fragment.binding.inputEdit.text.toString().trim()
              return@run ExtractionRequest(
                ExtractionRequest.ExtractionType.VIDEO_LINK,
                link,
              )
            }

            ExtractionRequest.ExtractionType.LOCAL_FILE -> {
              return@run ExtractionRequest(
                ExtractionRequest.ExtractionType.LOCAL_FILE,
                filePath = fragment.selectedFilePath,
                fileName = fragment.pendingText,
              )
            }
          }
        }

        // An invalid request only shows its own error message and goes no further.
        if (!request.isValid()) {
          Toast.makeText(fragment.context, request.getErrorMessage(fragment.context), Toast.LENGTH_SHORT)
            .show()
        } else {
          // Without network the action stops here, before any login or VIP step.
          if (!NetworkUtil.isNetworkAvailable()) {
            Toast
              .makeText(fragment.context, fragment.getString(R.string.toast_check_network), Toast.LENGTH_SHORT)
              .show()
            return Unit
          }

          // 先检查 VIP，未登录时先走登录流程
          val activity = fragment.activity
          if (activity != null) {
            val checker = VipChecker.factory.getInstance(activity)
            val h1 = IfVipHandler(fragment, request)
            val block = AiVipCheckCallback(h1, checker, fragment.aiFunction, activity)

            // The VIP callback runs at once for a stored user with a non-empty payment id, or,
            // when no such id is stored, if PaySdk reports a login; otherwise OneKeyLogin runs
            // first with the same callback. Example: a stored id of "" forces login even when
            // PaySdk is logged in.
            val u = UserStore.getUser()
            val uid = u?.paymentThirdPlatformUserId
            if (u != null && uid != null) {
              if (uid.length > 0) {
                block(UserStore.getUser())
              } else {
                OneKeyLogin.login(activity, block)
              }
            } else if (!PaySdk.isLogin()) {
              OneKeyLogin.login(activity, block)
            } else {
              block(UserStore.getUser())
            }
          }
        }
        return Unit
      }

      2 -> {
        val function = AiFunction.AiArticle.ThesisStartTopic
        Reporter2.reportEventWithParam(
          "home_page_click",
          "function",
          function.toFunctionName(),
        )
        RouterActivity.Launcher.start((target as HomeFragment).requireContext(), function)
        return Unit
      }

      3 -> {
        Reporter2.reportEventWithParam(
          "click",
          "btn",
          "notify_open",
        )
        val context: Context = (target as PayConfirmDialog).context
        PermissionHelper.openNotificationSettings(context)
        // Unlike the other actions this returns false rather than Unit.
        return false
      }

      // Kinds 4 (FragmentNavigator.i) and the last (AmbiguousColumnResolver.c) are in ActionHandler2Kinds.
      else -> throw IllegalArgumentException("type $type")
    }
  }
}
