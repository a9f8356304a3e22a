/*
 * Routes one callback shape to several screens: the kind fixed at construction picks how the
 * target and argument are cast and what runs. Out-of-range kinds open the expansion feature from
 * the home page, 2 closes the extractor's activity, 1 clears the writer's editor focus and 0
 * validates a custom style label.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class FragmentLambdaDispatcher(private val kind: Int, private val target: Any) : (Any?) -> Any?
{

    override operator fun invoke(arg: Any?): Any?
    {
        // Checked first, so any kind other than 0, 1 or 2, such as 3 or -1, takes the home page
        // route.
        if (kind !in 0..2)
        {
            // Open the expansion feature from the home page
            val event = arg as ViewEvent
            val function = AiFunction.AiOptimize.Expansion
            Reporter2.reportEventWithParam("home_page_click", "function", function.toFunctionName())
            RouterActivity.Launcher.start((target as HomeFragment).requireContext(), function)
            return Unit
        }
        if (kind == 2)
        {
            // Close the hosting activity
            val v = arg as View
            (target as CopyWritingExtractorFragment).requireActivity().finish()
            return Unit
        }
        if (kind == 1)
        {
            // Clear the editor focus once focus is lost
            val hasFocus = arg as Boolean
            if (!hasFocus)
            {
                (target as AIWriteFragment).binding.inputEditor.clearFocus()
            }
            return Unit
        }
        return run {
            // Validate a custom style entry; entries longer than 20 characters are rejected
            val input = arg as String
            // The click is reported before the length check, so rejected entries are reported too.
            Reporter2.reportEventWithParam("click", "btn", "custom_style_$input")
            // A 20-character entry returns true; a 21-character one shows the limit toast and
            // returns false, and an empty string passes.
            if (input.length > 20)
            {
                val context = target as Context
                Toast.makeText(context, context.getString(R.string.custom_content_text_length_limit), Toast.LENGTH_SHORT).show()
                false
            } else
            {
                true
            }
        }
    }
}
