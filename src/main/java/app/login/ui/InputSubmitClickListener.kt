/*
 * Routes a click by kind: 0 resends through PlVerifyInputFrag, and 1 submits the trimmed text of a
 * SensitiveWordDetectionFragment for checking. Any other kind does nothing, and target is cast
 * inside each branch, so kind and target must be paired by the caller.
 */
package app.login.ui

import android.view.View
import android.widget.Toast
import com.draritia.genie.R
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class InputSubmitClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as PlVerifyInputFrag).onResendClick(v)
            1 -> {
                val fragment = target as SensitiveWordDetectionFragment
                // Whitespace-only input counts as empty and never reaches checkContent.
                val input = fragment.binding.inputEdit.text.toString().trim()
                if (input.isNotEmpty()) {
                    // inputText is stored before checkContent runs, so the fragment already holds
                    // the submitted text when the check starts.
                    fragment.inputText = input
                    fragment.viewModel.checkContent(input)
                } else {
                    Toast.makeText(fragment.context, fragment.getString(R.string.toast_input_article_requirement), Toast.LENGTH_SHORT).show()
                }
            }
            // The SearchView kind (SearchView.a, an R8 name of material) is in InputSubmitClickListenerKinds.
        }
    }
}
