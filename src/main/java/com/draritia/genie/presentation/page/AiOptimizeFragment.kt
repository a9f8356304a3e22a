package com.draritia.genie.presentation.page

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.click.PopupClickListener
import databinding.ArticleOptimizeTabBinding
import databinding.FragmentAiOptimizeBinding
import app.dialog.ActionDispatcher
import dialog.DialogDispatcher
import app.dialog.FragmentDispatcher
import app.dialog.OptimizeDispatcher
import app.media.TextInputUtils
import app.page.handlers.AiTextBindingHandler
import handlers.BaseFragment
import app.page.handlers.ClickListener
import app.page.handlers.FragmentActionCallback
import app.page.handlers.NavigationAction
import app.page.handlers.OptimizeAction
import app.page.handlers.SwitchCallback
import util.ClickBinder
import ui.ClickUtils
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel
import com.draritia.genie.R
import com.google.android.material.tabs.TabLayout

class AiOptimizeFragment : BaseFragment() {

    lateinit var mBinding: FragmentAiOptimizeBinding
    val optimizeViewModel by viewModels<ArticleConfigViewModel>()
    val sharedViewModel by viewModels<ModerationViewModel>()
    var currentFunction: AiFunction.AiOptimize = AiFunction.AiOptimize.PseudoOriginal
    val inputLimit = 2000
    var outputLimit = 4000


    override fun inflateLayout(): View {
        return FragmentAiOptimizeBinding.inflate(layoutInflater)
            .apply { mBinding = this }.root

    }


    override fun initView() {
        // Falls back to PseudoOriginal when no "function" argument is given, matching the initial
        // value of currentFunction.
        currentFunction = arguments?.getParcelable("function") ?: AiFunction.AiOptimize.PseudoOriginal

        val tabs = listOf(
            AiFunction.AiOptimize.PseudoOriginal,
            AiFunction.AiOptimize.Polish,
            AiFunction.AiOptimize.Continuation,
            AiFunction.AiOptimize.Expansion,
            AiFunction.AiOptimize.Abbreviation
        )

        mBinding.topFunctionTab.apply {
            tabs.forEach { optimize ->
                val tab = newTab()
                val tabView = ArticleOptimizeTabBinding.inflate(LayoutInflater.from(context), this, false)
                tabView.root.text = getString(optimize.optimizeCode)
                tab.customView = tabView.root
                addTab(tab)
                // Only the tab matching the incoming function is bolded and selected here; every
                // other tab keeps normal weight until the listener below restyles them.
                if (optimize == currentFunction) {
                    tabView.root.paint.isFakeBoldText = true
                    // updateFunction runs before selectTab, so the confirm button and option rows
                    // are already set when the tab becomes selected.
                    updateFunction(optimize)
                    selectTab(tab)
                }
            }

            // The listener is attached after the loop, so the initial selectTab above does not
            // fire onTabSelected and updateFunction is not called twice for the starting tab.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab positions follow the order of tabs, so position indexes straight into
                    // that list; an out-of-range position is ignored.
                    val position = tab?.position ?: return
                    val selectedFunction = tabs.getOrNull(position) ?: return
                    selectedFunction.let { updateFunction(it) }
                    // Bold is reset on every tab rather than only the old and new ones, so exactly
                    // one tab is bold after each selection.
                    repeat(tabCount) { index ->
                        (getTabAt(index)?.customView as? TextView)?.paint?.isFakeBoldText = index == position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        with(mBinding.topBar) {
            setTitleString(getString(R.string.article_page_title))
            setBackListener(NavigationAction(0, this@AiOptimizeFragment))
            setRightListener(AiTextBindingHandler(1, this@AiOptimizeFragment))
        }

        mBinding.confirmBtn.apply {
            paint.isFakeBoldText = true
            ClickUtils.bindClick(this, DialogDispatcher(1, this@AiOptimizeFragment))
        }

        ClickBinder.bind(mBinding.btModelSelect, OptimizeAction(this, 0))

        mBinding.editCleanBtn.setOnClickListener(PopupClickListener(4, this@AiOptimizeFragment))
        mBinding.editPasteBtn.setOnClickListener(ClickListener(0, this))

        // Input is capped at inputLimit, 2000 characters, and editWordCount shows the running
        // count.
        TextInputUtils.bindCounter(
            input = mBinding.editText,
            counter = mBinding.editWordCount,
            maxChars = inputLimit,
            onChars = null
        )

        // Config changes are dispatched to SwitchCallback for as long as this fragment is the
        // lifecycle owner.
        optimizeViewModel.configState.observe(this@AiOptimizeFragment, SwitchCallback(0, this@AiOptimizeFragment))
    }

    fun updateFunction(function: AiFunction.AiOptimize) {
        currentFunction = function
        // The button label embeds the function name, so it must be refreshed on every switch.
        mBinding.confirmBtn.text = getString(R.string.optimize_page_confirm, getString(function.optimizeCode))

        // Logic to update the settings view based on the selected function
        val optionOne = mBinding.layoutOptionOne
        // Continuation, Expansion and Abbreviation use the first option row for a count setting;
        // PseudoOriginal and Polish use it for intensity, each with its own click handler.
        when (currentFunction) {
            AiFunction.AiOptimize.Continuation,
            AiFunction.AiOptimize.Expansion,
            AiFunction.AiOptimize.Abbreviation -> {
                optionOne.setTitleName(R.string.ai_setting_count)
                optionOne.setOptionValue(optimizeViewModel.configRepository.currentConfig().wordCount.value)
                ClickBinder.bind(optionOne,FragmentDispatcher(2, this@AiOptimizeFragment))
            }
            else -> {
                optionOne.setTitleName(R.string.ai_setting_intensity)
                optionOne.setOptionValue(optimizeViewModel.configRepository.currentConfig().intensity.value)
                ClickBinder.bind(optionOne, ActionDispatcher(1, this@AiOptimizeFragment))
            }
        }

        val optionTwoView = mBinding.layoutOptionTwo
        optionTwoView.setTitleName(R.string.ai_setting_style)
        optionTwoView.setOptionValue(optimizeViewModel.configRepository.currentConfig().style.value)
        ClickBinder.bind(optionTwoView, OptimizeDispatcher(1, this@AiOptimizeFragment))

        val optionThreeView = mBinding.layoutOptionThree
        optionThreeView.setTitleName(R.string.ai_setting_advanced)
        // The advanced row shows a summary from the view model rather than a single config value.
        optionThreeView.setOptionValue(optimizeViewModel.getSettingSummary())
        ClickBinder.bind(optionThreeView, FragmentActionCallback(this, 1))
    }
}
