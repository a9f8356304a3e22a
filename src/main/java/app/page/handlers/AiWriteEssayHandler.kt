/*
 * Runs one of three callbacks picked by `kind`. Kind 0 puts a prompt string into the
 * `AIWriteFragment`'s input editor. Kind 1 reports a home_page_click for the essay function and
 * launches it from a `HomeFragment`. Kind 2 shows or hides an `AccountFragment`'s unread flag from
 * a message count. Other kinds throw `IllegalArgumentException`, and `p1` must match the type its
 * kind casts to.
 */
package app.page.handlers

import android.view.View
import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class AiWriteEssayHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val prompt = p1 as String
                val frag = target as AIWriteFragment
                frag.binding.inputEditor.setText(prompt)
                Unit
            }

            1 -> {
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.Essay
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), fn)
                Unit
            }

            2 -> {
                val count = p1 as Int
                val frag = target as AccountFragment
                val logTitle = "get unread msg: $count"
                val binding = frag.binding
                // With a null binding nothing changes. Otherwise a count of 3 shows the flag,
                // while 0 or a negative count hides it.
                binding?.let {
                    it.unreadFlag?.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
                Unit
            }

            // The last kind (FragmentNavigator.d) is in AiWriteEssayHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
