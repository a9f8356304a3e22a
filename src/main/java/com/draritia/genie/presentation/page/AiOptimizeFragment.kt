/*
 * Builds a page where the user picks one of five text-optimize functions from tabs, enters up to
 * 2000 characters and adjusts model, option and style settings before confirming. initView reads
 * the requested function from the arguments, builds the tabs, wires the bar and buttons, and
 * observes the config state. Selecting a tab, building the initial tab and every config change all
 * go through updateFunction. updateFunction relabels the confirm button and refills the three
 * option rows from the repository's current config. The first row's setting depends on the
 * function.
 */
package com.draritia.genie.presentation.page

import app.click.PopupClickListener
import app.page.handlers.AiTextBindingHandler
import app.page.handlers.ClickListener
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import databinding.ArticleOptimizeTabBinding
import databinding.FragmentAiOptimizeBinding
import app.dialog.AdvancedSettings
import app.dialog.IntensityConfigDialog
import app.dialog.ModelPicker
import app.dialog.StyleConfigDialog
import app.dialog.WordCountConfigDialog
import dialog.DialogDispatcher
import app.media.TextInputUtils
import app.page.handlers.NavigationAction
import app.retain.ActionHandler
import pages.BasePageFragment
import app.util.ClickUtils
import app.util.click
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel
import com.draritia.genie.R
import com.google.android.material.tabs.TabLayout

class AiOptimizeFragment : BasePageFragment() {

    lateinit var mBinding: FragmentAiOptimizeBinding
    val optimizeViewModel by viewModels<ArticleConfigViewModel>()
    val sharedViewModel by viewModels<ModerationViewModel>()
    var currentFunction: AiFunction.AiOptimize = AiFunction.AiOptimize.PseudoOriginal
    /**
     * Fixed cap handed to the input counter for the edit text.
     */
    val inputLimit = 2000
    /**
     * Starts at 4000 and is overwritten with the current model's maxTextCount each time the model
     * picker opens.
     */
    var outputLimit = 4000


    override fun createView(): View {
        return FragmentAiOptimizeBinding.inflate(layoutInflater)
            .apply { mBinding = this }.root

    }


    override fun initView() {
        // With no arguments or no "function" entry, the page falls back to PseudoOriginal.
        currentFunction = arguments?.getParcelable("function") ?: AiFunction.AiOptimize.PseudoOriginal

        // Tab positions follow this list's order, so a tab's position indexes straight back into
        // it; tapping the third tab gives position 2, which is Continuation.
        val tabs = listOf(
            AiFunction.AiOptimize.PseudoOriginal,
            AiFunction.AiOptimize.Polish,
            AiFunction.AiOptimize.Continuation,
            AiFunction.AiOptimize.Expansion,
            AiFunction.AiOptimize.Abbreviation
        )

        mBinding.topFunctionTab.apply {
            // The selection listener is added only after this loop, so selectTab here fires no
            // callback; bolding the label and calling updateFunction are therefore done by hand
            // for the starting function.
            tabs.forEach { optimize ->
                val tab = newTab()
                val tabView = ArticleOptimizeTabBinding.inflate(LayoutInflater.from(context), this, false)
                tabView.root.text = getString(optimize.optimizeCode)
                tab.customView = tabView.root
                addTab(tab)
                if (optimize == currentFunction) {
                    tabView.root.paint.isFakeBoldText = true
                    updateFunction(optimize)
                    selectTab(tab)
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = tab?.position ?: return
                    // Positions outside the list end the callback without changing the function.
                    val selectedFunction = tabs.getOrNull(position) ?: return
                    selectedFunction.let { updateFunction(it) }
                    // Bold is set on the selected label and cleared on all others; with position
                    // 1, only the second tab's text stays bold.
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
            ClickUtils.setOnClick(this, DialogDispatcher(1, this@AiOptimizeFragment))
        }

        mBinding.btModelSelect.click {
            // The current output limit is saved before the picker opens.
            outputLimit = optimizeViewModel.configRepository.currentConfig().model.maxTextCount
            ModelPicker.ModelSelectorFactory.create(
                requireContext(),
                { option -> optimizeViewModel.selectModel(option.value) },
                optimizeViewModel.configRepository.currentConfig().model.value
            ).show()
        }

        mBinding.editCleanBtn.setOnClickListener(PopupClickListener(4, this@AiOptimizeFragment))
        mBinding.editPasteBtn.setOnClickListener(ClickListener(0, this))

        // The counter for the edit text is bound with the 2000 limit and no change callback.
        TextInputUtils.bindCounter(
            editTextView = mBinding.editText,
            counterView = mBinding.editWordCount,
            maxLength = inputLimit,
            onChange = null
        )

        // Each config emission shows the model name and rebuilds the option rows for the current
        // function, so values chosen in any dialog appear on the page.
        optimizeViewModel.configState.observe(this@AiOptimizeFragment) { config ->
            mBinding.tvModelValue.text = config.model.name
            updateFunction(currentFunction)
        }
    }

    /**
     * The option rows and their click handlers are set again on every call, and each handler reads
     * the repository when clicked rather than keeping values from this call.
     */
    fun updateFunction(function: AiFunction.AiOptimize) {
        currentFunction = function
        mBinding.confirmBtn.text = getString(R.string.optimize_page_confirm, getString(function.optimizeCode))

        // Logic to update the settings view based on the selected function
        val optionOne = mBinding.layoutOptionOne
        // Continuation, Expansion and Abbreviation use a word-count row. PseudoOriginal and Polish
        // fall to the intensity row.
        when (currentFunction) {
            AiFunction.AiOptimize.Continuation,
            AiFunction.AiOptimize.Expansion,
            AiFunction.AiOptimize.Abbreviation -> {
                optionOne.setTitleName(R.string.ai_setting_count)
                optionOne.setOptionValue(optimizeViewModel.configRepository.currentConfig().wordCount.value)
                optionOne.click {
                    // The dialog's upper bound is the selected model's maxTextCount read at click
                    // time, so changing the model changes the range offered.
                    WordCountConfigDialog.create(
                        requireContext(),
                        optimizeViewModel.configRepository.currentConfig().model.maxTextCount,
                        { wordCount -> optimizeViewModel.selectWordCount(wordCount) },
                        optimizeViewModel.configRepository.currentConfig().wordCount.value
                    ).show()
                }
            }
            else -> {
                optionOne.setTitleName(R.string.ai_setting_intensity)
                optionOne.setOptionValue(optimizeViewModel.configRepository.currentConfig().intensity.value)
                optionOne.click {
                    // The chosen intensity goes to the view model. The third argument is passed as
                    // null.
                    IntensityConfigDialog(requireContext(), { option -> optimizeViewModel.selectIntensity(option.value) }, null).show()
                }
            }
        }

        val optionTwoView = mBinding.layoutOptionTwo
        // The style row is the same for every function, prefilled with and reporting back the
        // current style.
        optionTwoView.setTitleName(R.string.ai_setting_style)
        optionTwoView.setOptionValue(optimizeViewModel.configRepository.currentConfig().style.value)
        optionTwoView.click {
            StyleConfigDialog.Factory().create(
                requireContext(),
                { option -> optimizeViewModel.selectStyle(option.value) },
                optimizeViewModel.configRepository.currentConfig().style.value,
            ).show()
        }

        val optionThreeView = mBinding.layoutOptionThree
        optionThreeView.setTitleName(R.string.ai_setting_advanced)
        // This row's value is the summary text from the view model, not one config field.
        optionThreeView.setOptionValue(optimizeViewModel.getSettingSummary())
        optionThreeView.click {
            // The dialog is prefilled with the saved advanced values.
            val advanced = optimizeViewModel.configRepository.currentConfig().advanced
            // Results go to an ActionHandler with code 2 rather than a lambda like the other
            // dialogs.
            AdvancedSettings.AdvancedSettingsDialogBuilder.create(
                requireContext(),
                ActionHandler(this@AiOptimizeFragment, 2),
                advanced.audience,
                advanced.genre,
                advanced.person
            ).show()
        }
    }
}
