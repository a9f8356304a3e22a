/*
 * Builds a bottom-sheet dialog with four text fields (identity, need, requirement, details), live
 * character counters, an example button, a close icon and a confirm button. The constructor
 * inflates the layout, resolves each child by ID, packs the views into an AiPromptBinding and sets
 * it as content. Counters start at zero. One TextWatcher per field then rewrites its counter after
 * each edit, reading the views through binding, so binding must be assigned before any watcher is
 * attached.
 */
package app.dialog

import app.subscribe.ui.DialogClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.databinding.AiPromptBinding
import com.draritia.genie.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.product.base.ui.FontTextView

/**
 * AI提示词弹窗
 */
class AiPromptDialog(
    context: Context,
    val onConfirm: (String) -> Any?,
    val onCancel: (() -> Any?)?
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Assigned once in init, before any listener is registered; the counter watchers reach their
     * counter views through this field.
     */
    lateinit var binding: AiPromptBinding

    init {
        // Inflated with no parent and later cast to ConstraintLayout, so a layout with a different
        // root type would throw ClassCastException.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_prompt, null, false)
        val btnConfirm = findRequiredView<FontTextView>(view, R.id.btn_confirm)
        val btnExample = findRequiredView<FontTextView>(view, R.id.btn_example)
        val etDetails = findRequiredView<EditText>(view, R.id.et_details)
        val etIdentity = findRequiredView<EditText>(view, R.id.et_identity)
        val etNeed = findRequiredView<EditText>(view, R.id.et_need)
        val etRequirement = findRequiredView<EditText>(view, R.id.et_requirement)
        val ivClose = findRequiredView<ImageView>(view, R.id.iv_close)
        // The header, scroll view and title are looked up only so that a layout missing them fails
        // at once; the results are not kept.
        findRequiredView<LinearLayout>(view, R.id.ll_header)
        findRequiredView<NestedScrollView>(view, R.id.sv_content)
        val tvDetailsCounter = findRequiredView<FontTextView>(view, R.id.tv_details_counter)
        val tvIdentityCounter = findRequiredView<FontTextView>(view, R.id.tv_identity_counter)
        val tvNeedCounter = findRequiredView<FontTextView>(view, R.id.tv_need_counter)
        val tvRequirementCounter = findRequiredView<FontTextView>(view, R.id.tv_requirement_counter)
        findRequiredView<FontTextView>(view, R.id.tv_title)
        binding = AiPromptBinding(
            root = view as ConstraintLayout,
            btnConfirm = btnConfirm,
            btnExample = btnExample,
            etDetails = etDetails,
            etIdentity = etIdentity,
            etNeed = etNeed,
            etRequirement = etRequirement,
            ivClose = ivClose,
            tvDetailsCounter = tvDetailsCounter,
            tvIdentityCounter = tvIdentityCounter,
            tvNeedCounter = tvNeedCounter,
            tvRequirementCounter = tvRequirementCounter
        )

        setContentView(binding.root)

        // The limits are only shown as text, for example "0/100". The details limit of 1000 is
        // repeated in DetailsCounterWatcher and must stay in step with it.
        setCounter(binding.tvIdentityCounter, 0, 100)
        setCounter(binding.tvNeedCounter, 0, 100)
        setCounter(binding.tvRequirementCounter, 0, 100)
        setCounter(binding.tvDetailsCounter, 0, 1000)

        // Dismisses first, then calls onCancel only when one was given.
        binding.ivClose.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        // The example fills each field with its own hint.
        binding.btnExample.setOnClickListener {
            for (field in listOf(binding.etIdentity, binding.etNeed, binding.etRequirement, binding.etDetails)) {
                // The watchers are attached before any click can happen, so setText here also
                // fires them and each counter shows its hint's length.
                field.setText(field.hint)
            }
        }
        binding.btnConfirm.setOnClickListener(DialogClickListener(this, 2))

        binding.etIdentity.addTextChangedListener(IdentityCounterWatcher(this))
        binding.etNeed.addTextChangedListener(NeedCounterWatcher(this))
        binding.etRequirement.addTextChangedListener(RequirementCounterWatcher(this))
        binding.etDetails.addTextChangedListener(DetailsCounterWatcher(this))

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setOnShowListener(BottomSheetExpandListener(this))
    }

    companion object {
        /**
         * Writes current over max, so 37 and 100 give "37/100"; no bound is enforced.
         */
        fun setCounter(view: FontTextView, current: Int, max: Int) {
            view.text = "$current/$max"
        }

        /**
         * 查找必需的子视图，缺失时抛出异常
         */
        private fun <T : View> findRequiredView(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
