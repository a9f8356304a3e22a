/*
 * Holds the prompt sheet's views as passed in; with no inflate or bind here, whoever builds it
 * must find every view and pass them in constructor order.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.product.base.ui.FontTextView

/** The prompt-builder sheet (dialog_ai_prompt): four fields with their counters, example, close and confirm. */
class AiPromptBinding(
    val root: ConstraintLayout,
    val btnConfirm: FontTextView,
    val btnExample: FontTextView,
    val etDetails: EditText,
    val etIdentity: EditText,
    val etNeed: EditText,
    val etRequirement: EditText,
    val ivClose: ImageView,
    val tvDetailsCounter: FontTextView,
    val tvIdentityCounter: FontTextView,
    val tvNeedCounter: FontTextView,
    val tvRequirementCounter: FontTextView,
) : ViewBinding {
    /**
     * Widens the ConstraintLayout to View, as ViewBinding requires.
     */
    override fun getRoot(): View = root
}
