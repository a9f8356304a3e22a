/*
 * Shows the AI writing form for one AiArticle variant. onCreate reads the variant from the
 * fragment arguments, falls back to AiArticle.Media, and builds an AiArticleViewModel from it.
 * createView then uses that view model to pick the top bar title and to fill the option list. Top
 * bar buttons, the confirm button and every list item event are sent to handler objects built with
 * an integer and this fragment.
 */
package com.draritia.genie.presentation.page

import app.page.handlers.AiArticleEventHandler
import app.page.handlers.ArticleActionHandler
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.draritia.genie.databinding.FragmentAiArticleBinding
import app.event.OptionListAdapter
import app.util.click as setClickListener
import exposure.ExposureTracker
import handlers.RightActionListener
import navigation.FinishPageListener
import pages.BasePageFragment
import app.viewmodel.AiArticleViewModel
import app.viewmodel.ModerationViewModel

import com.draritia.genie.App
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction.AiArticle

class AiArticleFragment : BasePageFragment() {
    lateinit var mAiArticleViewModel: AiArticleViewModel
    private val viewModelLazy = viewModels<ModerationViewModel>()
    val moderationViewModel: ModerationViewModel get() = viewModelLazy.value
    /**
     * The tracker is created on first use and then kept, so every RecyclerView built by createView
     * is tracked by the same ExposureTracker tied to lifecycleScope.
     */
    private val itemTouchHelperLazy = lazy {
        ExposureTracker(lifecycleScope)
    }
    private lateinit var mBinding: FragmentAiArticleBinding
    private var adapter: OptionListAdapter? = null
    lateinit var function: AiArticle
    override fun createView(): View {
        mBinding = FragmentAiArticleBinding.inflate(layoutInflater).apply {
            topBar.run {
                // This when is an expression with no else, so it must cover every AiArticle
                // subtype, and a new subtype needs a branch here. It reads mAiArticleViewModel, so
                // it depends on onCreate having run.
                val titleRes = when (mAiArticleViewModel.function) {
                    is AiArticle.Essay -> R.string.article_title_essay
                    is AiArticle.Novel -> R.string.article_title_novel
                    is AiArticle.Media -> R.string.article_title_media
                    is AiArticle.ShortVideo -> R.string.article_title_short_video
                    is AiArticle.SpeechScript -> R.string.article_title_speech_script
                    is AiArticle.WorkReport -> R.string.article_title_work_report
                    is AiArticle.ShortVideoTopic -> R.string.article_title_short_video_topic
                    is AiArticle.ShortVideoCopyWriting -> R.string.article_title_short_video_copywriting
                    is AiArticle.DouYinGoodsTopic -> R.string.article_title_douyin_goods_topic
                    is AiArticle.ThesisChooseTopic -> R.string.article_title_thesis_choose_topic
                    is AiArticle.ThesisStartTopic -> R.string.article_title_thesis_start_topic
                    is AiArticle.ThesisOutline -> R.string.article_title_thesis_outline
                }
                setTitleString(App.application.getString(titleRes))
                setBackListener(FinishPageListener(2, this@AiArticleFragment))
                setRightListener(RightActionListener(0, this@AiArticleFragment))
            }
            confirmBtn.run {
                paint.isFakeBoldText = true
                setClickListener { ArticleActionHandler(0, this@AiArticleFragment)(it) }
            }
            // All option rows share this one handler instance, and the adapter forwards each item
            // event to it.
            val handler = AiArticleEventHandler(0, this@AiArticleFragment)
            adapter = OptionListAdapter { handler(it) }
            editModRecyclerView.run {
                // Inside run, adapter refers to the RecyclerView property, so the fragment's field
                // has to be qualified.
                adapter = this@AiArticleFragment.adapter
                itemTouchHelperLazy.value.track(this)
                layoutManager = LinearLayoutManager(context)
                // The first options come from the view model that onCreate built for the current
                // variant.
                this@AiArticleFragment.adapter?.submitList(mAiArticleViewModel.curOptionModList)
            }
        }
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, or the "function" entry is missing, the variant falls back
        // to Media instead of failing.
        val function = arguments?.getParcelable<AiArticle>("function")
            ?: AiArticle.Media
        this.function = function
        // The view model is constructed directly, not through a ViewModelProvider, so each
        // onCreate call creates a new instance.
        mAiArticleViewModel = AiArticleViewModel(function)
    }
}
