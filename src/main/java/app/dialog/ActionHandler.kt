/*
 * Builds the callbacks that the option dialogs and writing pages use: a length check for typed
 * custom options, a binder that copies an AiWriteUiConfig into AIWriteFragment views, and a
 * home-page click listener. Each function returns a lambda, so nothing runs until the caller
 * invokes it. The config dialogs pass the length check in as their input validator.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.ai.model.AiWriteUiConfig
import app.analytics.Reporter2
import app.json.toFunctionName
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * Input and click handlers for the option dialogs and the writing pages.
 */
object ActionHandler {
    fun onCustomInputChanged(context: Context): (String) -> Boolean {
        // Every call reports an analytics event with the raw text before the length check, so
        // rejected input is reported too. Example: 21 characters shows the toast and returns
        // false, while exactly 20 returns true.
        return { inputText ->
            Reporter2.reportEventWithParam("click", "btn", "custom_style_${inputText}")
            // Custom text longer than 20 characters is rejected.
            if (inputText.length > 20) {
                Toast.makeText(context, context.getString(R.string.custom_content_text_length_limit), Toast.LENGTH_SHORT).show()
                false
            } else {
                true
            }
        }
    }

    fun onAiInfoUpdate(fragment: AIWriteFragment): (AiWriteUiConfig) -> Unit {
        return { config ->
            fragment.binding.iconImage.setImageResource(config.model.iconRes)
            fragment.binding.actionFirst.setText(config.model.name)
            fragment.binding.settingThird.setOptionValue(config.wordCount.label)
            fragment.binding.settingSecond.setOptionValue(config.style.label)
            // The first setting row shows the view model's summary rather than a field of config.
            fragment.binding.settingFirst.setOptionValue(fragment.aiWriteViewModel.getSettingSummary())
        }
    }
    
    fun <T : Any> onClickHomePageFunction(fragment: HomeFragment): (T) -> Unit {
        // The clicked value is ignored. Every click reports and then launches AiOptimize.Polish
        // through RouterActivity.Launcher.
        return { _ ->
            val function = AiFunction.AiOptimize.Polish
            Reporter2.reportEventWithParam("home_page_click", "function", function.toFunctionName())
            RouterActivity.Launcher.start(fragment.requireContext(), function)
        }
    }
}
