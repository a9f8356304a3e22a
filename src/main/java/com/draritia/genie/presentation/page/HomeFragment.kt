/*
 * Builds the home screen by inflating a view binding once, binding each feature entry view to a
 * click handler, and filling a two-column grid of hot tools where each item has a name, an icon
 * and an action built with this fragment as its host. Exposure tracking is attached to that grid
 * through the fragment's lifecycle scope. On every resume the screen reports a show event and
 * refreshes the VIP badge. initView and onResume both dereference the binding, so inflateView must
 * have set it before either runs.
 */
package com.draritia.genie.presentation.page

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Reporter2
import app.billing.PayUtils2
import com.draritia.genie.R
import app.databinding.FragmentHomeBinding
import exposure.ExposureTracker
import extensions.bindClick
import actions.NavigateToAudioExtractorLambda
import actions.RequestCommonRewriteLambda
import handlers.SensitiveWordClickAction
import summary.SubmitSummaryClickEventLambda
import textcheck.NavigateToTextCheckLambda
import app.page.handlers.ChooseTopicClickAction
import app.page.handlers.AiWriteBindingHandler
import app.page.handlers.AiWriteClickAction
import app.page.handlers.AiWriteEssayHandler
import app.page.handlers.AiWriteNovelHandler
import app.page.handlers.AiWriteShortVideoHandler
import app.dialog.ActionHandler2
import app.dialog.ReportTypeActionHandler
import app.dialog.FragmentActionLambda
import app.dialog.FragmentLambdaDispatcher
import app.dialog.MultiActionHandler
import app.dialog.NovelTypeActionHandler
import app.message.ClickActionHandler
import app.message.MessageActionHandler
import app.page.handlers.AiWriteSpeechHandler
import app.page.handlers.HomeFunctionClickHandler
import app.page.handlers.HomeModelProductHandler
import app.page.handlers.HomeFragmentBase
import app.page.handlers.OutlineClickAction
import app.event.ToolAdapter
import app.dialog.ActionHandler
import app.event.ViewEvent as ToolInfo

class HomeFragment : HomeFragmentBase() {

    /**
     * Nullable so inflateView can tell a first inflation from a repeat call; every later use
     * dereferences it with !!, which throws if inflateView has not run yet.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Created lazily on first access, which here is the track call at the end of initView, so the
     * tracker is bound to this fragment's lifecycle scope only once the view exists.
     */
    val exposureTracker by lazy {
        ExposureTracker(this.lifecycleScope)
    }

    /**
     * Reuses an existing binding instead of inflating again, so repeated calls return the same
     * root view and the views wired in initView stay the ones on screen.
     */
    override fun inflateView(): View {
        if (binding == null) {
            this.binding = FragmentHomeBinding.inflate(layoutInflater)
        }
        return binding!!.root
    }

    /**
     * Each handler receives this fragment plus an integer that is passed through as written; keep
     * each view paired with its handler and integer when moving or adding entries.
     */
    override fun initView() {
        binding!!.llAiWrite.bindClick(AiWriteClickAction(0, this))
        binding!!.llAiRewrite.bindClick(RequestCommonRewriteLambda(2, this))
        binding!!.llSummary.bindClick(SubmitSummaryClickEventLambda(4, this))
        binding!!.llTextCheck.bindClick(NavigateToTextCheckLambda(3, this))
        binding!!.llAudio.bindClick(NavigateToAudioExtractorLambda(2, this))
        binding!!.llSensitive.bindClick(SensitiveWordClickAction(1, this))
        binding!!.llRemoveAi.bindClick(ClickActionHandler(3, this))
        binding!!.ivVip.bindClick(HomeModelProductHandler(this, 1))

        // Two spans per row, so the sixteen tools below lay out as eight rows of two in list
        // order, and reordering the list reorders the grid.
        binding!!.rvHotTools.layoutManager = GridLayoutManager(context, 2)
        // Each ToolInfo pairs a string resource and a drawable resource with the action object
        // given for that tile; all sixteen action objects are created here, each holding a
        // reference to this fragment.
        binding!!.rvHotTools.adapter = ToolAdapter(listOf(

            ToolInfo(
                nameRes = R.string.article_continuation,
                iconRes = R.drawable.ic_article_continuation,
                action = MessageActionHandler(4, this)
            ),
            ToolInfo(
                nameRes = R.string.article_summary,
                iconRes = R.drawable.ic_article_summary,
                action = MultiActionHandler(1, this)
            ),

            ToolInfo(
                nameRes = R.string.article_expansion,
                iconRes = R.drawable.ic_article_expansion,
                action = FragmentLambdaDispatcher(3, this)
            ),
            ToolInfo(
                nameRes = R.string.article_polishing,
                iconRes = R.drawable.ic_article_polishing,
                action = ActionHandler.onClickHomePageFunction(this)
            ),

            ToolInfo(
                nameRes = R.string.essay_writing,
                iconRes = R.drawable.ic_essay_writing,
                action = AiWriteEssayHandler(1, this)
            ),

            ToolInfo(
                nameRes = R.string.novel_writing,
                iconRes = R.drawable.ic_novel_writing,
                action = AiWriteNovelHandler(1, this)
            ),
            ToolInfo(
                nameRes = R.string.new_media_writing,
                iconRes = R.drawable.ic_new_media_writing,
                action = FragmentActionLambda(2, this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_short_video,
                iconRes = R.drawable.ic_short_video_script,
                action = AiWriteShortVideoHandler(2, this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_short_video_topic,
                iconRes = R.drawable.ic_short_video_topic,
                action = NovelTypeActionHandler(3, this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_short_video_copywriting,
                iconRes = R.drawable.ic_short_video_copywriting,
                action = ReportTypeActionHandler(3, this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_douyin_goods_topic,
                iconRes = R.drawable.ic_douyin_goods_topic,
                action = HomeFunctionClickHandler(this, 1)
            ),
            ToolInfo(
                nameRes = R.string.article_title_work_report,
                iconRes = R.drawable.ic_work_report,
                action = AiWriteBindingHandler(1, this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_speech_script,
                iconRes = R.drawable.ic_speech_script,
                action = AiWriteSpeechHandler(this, 1)
            ),
            ToolInfo(
                nameRes = R.string.article_title_thesis_choose_topic,
                iconRes = R.drawable.ic_thsis_choose_topic,
                action = ChooseTopicClickAction(this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_thesis_start_topic,
                iconRes = R.drawable.ic_thesis_start_topic,
                action = ActionHandler2(2, this)
            ),
            ToolInfo(
                nameRes = R.string.article_title_thesis_outline,
                iconRes = R.drawable.ic_thesis_outline,
                action = OutlineClickAction(this)
            ),
        ))

        // Runs last in initView, after the layout manager and adapter are assigned, and is also
        // the first access of the lazy tracker.
        exposureTracker.track(binding!!.rvHotTools)

    }

    /**
     * The show event is sent on every resume, not only on the first display, so coming back from
     * another screen reports it again.
     */
    override fun onResume() {
        super.onResume()
        Reporter2.reportSimpleEvent("page_home_show")
        // Recomputed on every resume so the badge disappears once the user becomes VIP, for
        // example after paying on another screen and returning; non-VIP users keep seeing it.
        binding!!.ivVip.isVisible = !PayUtils2.isVipUser()
    }
}
