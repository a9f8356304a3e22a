/*
 * Validates the article form held by an AiArticleFragment's view model and turns it into an
 * AiWriteRequest. With type 0 it logs the click and checks the options in list order. It then
 * either shows the first missing-item message as a toast or hands the built request to the
 * VIP/login check inside a VipLoginCallback. The invoke argument is never read, only the fragment
 * passed as target is used, and every other type throws IllegalArgumentException.
 */
package app.page.handlers

import android.widget.Toast
import app.analytics.Reporter2
import app.config.VipChecker
import app.event.CustomTextItem
import app.viewmodel.OptionType
import app.viewmodel.UiState
import com.draritia.genie.App
import com.draritia.genie.R
import com.draritia.genie.data.model.request.AiWriteRequest
import com.draritia.genie.presentation.page.AiArticleFragment
import com.draritia.genie.presentation.page.AiFunction

// Callbacks of the article and debug pages; [type] selects which action runs on [target].
class ArticleActionHandler(val type: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                // 提交文章生成请求
                val fragment = target as AiArticleFragment
                val function = fragment.function
                Reporter2.reportEventWithParam("click", "btn", function.tag)
                val s = fragment.mAiArticleViewModel
                // The first required item that is missing decides the error message
                var msg: String? = null
                // Only CustomTextItem options are checked. A USER_INPUT option fails when the
                // typed text is empty. Any other option fails only if it is marked necessary and
                // its params value is null or empty, so blank optional items pass. Example: an
                // empty optional item followed by an empty necessary WORD_COUNT item gives the
                // word-count message.
                for (option in s.curOptionModList) {
                    if (option !is CustomTextItem) {
                        continue
                    }
                    if (option.aiArticleOptionType == OptionType.USER_INPUT) {
                        if (s.userInput.isEmpty()) {
                            msg = App.application.getString(R.string.optimize_empty_text)
                            break
                        }
                        continue
                    }
                    val param = s.params[option.aiArticleOptionType?.paramKey]
                    if (!param.isNullOrEmpty() || !option.isNecessary) {
                        continue
                    }
                    msg = if (option.aiArticleOptionType == OptionType.WORD_COUNT) {
                        App.application.getString(R.string.optimize_empty_word_count)
                    } else {
                        // Every other missing item reuses one template, filled with that option's
                        // own name resource.
                        App.application.getString(R.string.article_empty_item, App.application.getString(option.modNameResId))
                    }
                    break
                }
                // A null msg means every check passed, so Success carries the selected model, the
                // params map and the user input. The business code comes from the view model's
                // function subtype, and since that when has no else branch, a new AiArticle
                // subtype will not compile until it gets a code there.
                val uiState = msg?.let {
                    UiState.Failure(it)
                } ?: UiState.Success(
                    AiWriteRequest(
                        model = s.selectedModel,
                        inputParams = s.params,
                        content = s.userInput,
                        businessCode = when (s.function) {
                            is AiFunction.AiArticle.Essay -> "STUDENT_ESSAY"
                            is AiFunction.AiArticle.Media -> "SOCIAL_MEDIA_WRITING"
                            is AiFunction.AiArticle.Novel -> "NOVEL_WRITING"
                            is AiFunction.AiArticle.ShortVideo -> "VIDEO_SCRIPT_SHORT"
                            is AiFunction.AiArticle.SpeechScript -> "SPEECH_DRAFT"
                            is AiFunction.AiArticle.WorkReport -> "PERIODIC_REPORT"
                            is AiFunction.AiArticle.ShortVideoTopic -> "SHORT_VIDEO_TITLE"
                            is AiFunction.AiArticle.ShortVideoCopyWriting -> "SHORT_VIDEO_COPY"
                            is AiFunction.AiArticle.DouYinGoodsTopic -> "TIKTOK_ECOMMERCE_TITLE"
                            is AiFunction.AiArticle.ThesisChooseTopic -> "THESIS_TOPIC_SELECTION"
                            is AiFunction.AiArticle.ThesisStartTopic -> "THESIS_PROPOSAL"
                            is AiFunction.AiArticle.ThesisOutline -> "THESIS_OUTLINE"
                        }
                    )
                )
                // The request is not sent here: on Success it goes to the VIP/login check inside
                // VipLoginCallback. Nothing happens at all if the fragment has no activity at that
                // moment.
                when (uiState) {
                    is UiState.Success -> fragment.activity?.let { activity ->
                        VipChecker.factory.getInstance(activity).checkVipOrLogin(
                            activity, fragment.function.tag,
                            VipLoginCallback(activity, uiState.aiWriteRequest, fragment),
                        )
                    }

                    is UiState.Failure -> Toast.makeText(fragment.context, uiState.errorReason, Toast.LENGTH_LONG).show()
                }
                return Unit
            }

            // Type 1 (app.dialog.LanguageList) and the rest (TextStreamsKt.a) are in ArticleActionHandlerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
