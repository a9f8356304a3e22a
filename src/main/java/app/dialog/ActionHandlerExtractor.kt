/*
 * Click actions for the extractor page. onViewHistory gives a listener that opens the history page
 * and passes the page's aiFunction under the key function. onExtract reports the click and builds
 * an ExtractionRequest from the page's extraction type. It stops with a toast when the request is
 * invalid or the network is down. Otherwise it wraps IfVipHandler in an AiVipCheckCallback and
 * either runs it with the stored user or hands it to OneKeyLogin first.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.analytics.Reporter2
import app.config.AiVipCheckCallback
import app.config.VipChecker
import app.media.NetworkUtil
import app.page.handlers.IfVipHandler
import app.session.UserStore
import com.draritia.genie.R
import com.draritia.genie.data.model.ExtractionRequest
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import com.tools.pay.PaySdk
import login.OneKeyLogin

// The extractor page's actions.
object ActionHandlerExtractor {
    fun onViewHistory(fragment: CopyWritingExtractorFragment): (View) -> Unit {
        return { _ ->
            val bundle = Bundle()
            bundle.putParcelable("function", fragment.aiFunction)
            fragment.findNavController().navigate(R.id.action_copyWritingExtractorFragment_to_historyFragment, bundle)
        }
    }

    /** The extract button. */
    fun onExtract(fragment: CopyWritingExtractorFragment) {
        Reporter2.reportEventWithParam("click", "btn", fragment.aiFunction.tag)
        // The when covers both extraction types with no else branch, so any new type needs its own
        // branch here.
        val request: ExtractionRequest = when (fragment.extractionType) {
            // The link is trimmed so surrounding spaces do not count toward the validity check.
            ExtractionRequest.ExtractionType.VIDEO_LINK -> ExtractionRequest(
                ExtractionRequest.ExtractionType.VIDEO_LINK,
                fragment.binding.inputEdit.text.toString().trim(),
            )
            ExtractionRequest.ExtractionType.LOCAL_FILE -> ExtractionRequest(
                ExtractionRequest.ExtractionType.LOCAL_FILE,
                filePath = fragment.selectedFilePath,
                fileName = fragment.pendingText,
            )
        }
        // Validation and the network check both come before login or VIP checks.
        if (!request.isValid()) {
            Toast.makeText(fragment.context, request.getErrorMessage(fragment.context), Toast.LENGTH_SHORT).show()
            return
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(fragment.context, fragment.getString(R.string.toast_check_network), Toast.LENGTH_SHORT).show()
            return
        }
        // 先检查 VIP，未登录时先走登录流程
        val activity = fragment.activity ?: return
        // The callback gets the checker, the function and the activity; each of the three paths
        // below uses this one callback.
        val checker = VipChecker.factory.getInstance(activity)
        val block = AiVipCheckCallback(IfVipHandler(fragment, request), checker, fragment.aiFunction, activity)
        val u = UserStore.getUser()
        val uid = u?.paymentThirdPlatformUserId
        // Only a stored user with a non-empty payment platform id runs the VIP check directly.
        if (u != null && uid != null) {
            // A stored but empty payment id counts as not logged in and goes to login.
            if (uid.length > 0) block(UserStore.getUser()) else OneKeyLogin.login(activity, block)
        } else if (!PaySdk.isLogin()) {
            OneKeyLogin.login(activity, block)
        } else {
            // Here PaySdk reports a login but the stored user or its id is missing, so the
            // callback gets whatever getUser returns, which may be null.
            block(UserStore.getUser())
        }
    }
}
