package app.page.handlers

import androidx.fragment.app.FragmentActivity
import com.draritia.genie.data.model.request.AiWriteRequest
import com.draritia.genie.presentation.page.AiArticleFragment

/**
 * Runs once the VIP gate lets a template article through: the request's text goes to the
 * sensitive-word check, whose answer AiWriteResultHandler turns into the result page.
 */
class VipLoginCallback(
    private val activity: FragmentActivity,
    private val request: AiWriteRequest,
    private val fragment: AiArticleFragment,
) : () -> Unit {
    override fun invoke() {
        // Loading shows first, so it is up while the check runs. Only request.content is checked,
        // but the handler keeps the whole request.
        fragment.showLoading()
        fragment.moderationViewModel.checkSensitive(request.content, AiWriteResultHandler(activity, request, fragment))
    }
}
