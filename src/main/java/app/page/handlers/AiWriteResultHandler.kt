/*
 * Reacts to the outcome of an AI writing request, and is itself a (Boolean, String?) -> Unit
 * callback that can be handed to whatever delivers that result. A sensitive-word result only shows
 * a long toast. Otherwise the request, the fragment's function and an entry type are bundled and
 * sent to the result screen, but only when NetworkUtil reports a connection. Every path ends by
 * hiding the fragment's loading indicator.
 */
package app.page.handlers

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.media.NetworkUtil
import com.draritia.genie.R
import com.draritia.genie.data.model.request.AiWriteRequest
import com.draritia.genie.presentation.page.AiArticleFragment

// 处理AI写作请求的结果回调
class AiWriteResultHandler(
    val activity: FragmentActivity,
    val request: AiWriteRequest,
    val fragment: AiArticleFragment
) : (Boolean, String?) -> Unit {

    // 当收到AI写作结果时的处理函数
    // @param hasSensitiveWords 是否包含敏感词
    // @param text 回调附带的文本，此处未使用
    override fun invoke(hasSensitiveWords: Boolean, text: String?) {
        // 如果包含敏感词，显示提示信息
        if (hasSensitiveWords) {
            Toast.makeText(
                fragment.context,
                activity.getString(R.string.toast_sensitive_words_detected),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // 构建传递给结果界面的参数
            val bundle = Bundle().apply {
                // The entry type "function" goes with aiWriteRequest, while NavigationAction's
                // history route sends "history" with historyResult instead.
                putString("enterType", "function")
                putParcelable("aiWriteRequest", request)
                putParcelable("function", fragment.function) // 传递功能类型
            }

            // 检查网络状态
            val isConnected = NetworkUtil.isConnected()
            // When offline, no navigation happens: the user sees a retry toast and stays on this
            // page.
            if (isConnected) {
                // 跳转到结果界面
                fragment.findNavController().navigate(
                    R.id.action_aiArticleFragment_to_resultFragment,
                    bundle
                )
            } else {
                // 显示网络异常提示
                Toast.makeText(
                    fragment.context,
                    R.string.fail_network_retry,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // 隐藏加载状态
        fragment.hideLoading()
    }
}
