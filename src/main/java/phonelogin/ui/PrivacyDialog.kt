/*
 * Shows a confirmation dialog whose title, body text and two buttons are styled from the helper's
 * configured dialog style; the built-in text is kept when a string attribute is blank. The body
 * embeds the privacy-policy and user-agreement names as clickable spans. Confirm runs onAgree and
 * then dismisses, Cancel only dismisses, and touches outside the dialog do not close it.
 */
package phonelogin.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref

class PrivacyDialog(context: Context, val onAgree: () -> Any?) : Dialog(context, R.style.PnCustomDialog) {

    /**
     * Created lazily on first access, which happens in onCreate through setContentView.
     */
    val binding by lazy(VerifyLoginDialogBindingLambda(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        // If the style cannot be resolved, attr stays null and every styling call below is
        // skipped, so the layout keeps its own look.
        val attr = try {
            context.obtainStyledAttributes(PhoneLoginHelper.mConfirmDialogStyleRes, R.styleable.PnDialog)
        } catch (e: Exception) {
            null
        }
        attr?.getString(R.styleable.PnDialog_pn_title_name)?.let {
            if (it.isBlank().not()) {
                binding.tvTitle.text = it
            }
        }
        attr?.getColorStateList(R.styleable.PnDialog_pn_title_color)?.also { binding.tvTitle.setTextColor(it) }
        // 正文文本颜色
        attr?.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)?.also { binding.tvDeal.setTextColor(it) }
        // 正文字符大小
        attr?.getDimension(R.styleable.PnDialog_pn_deal_text_size, DisplayUtil.spToPx(14f))?.also { binding.tvDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        // 按钮1 文本
        attr?.getString(R.styleable.PnDialog_pn_button_cancel_text)?.also {
            if (it.isBlank().not()) {
                binding.btnCancel.text = it
            }
        }
        // 按钮1 字体大小
        attr?.getDimension(R.styleable.PnDialog_pn_button_cancel_text_size, DisplayUtil.spToPx(16f))?.also { binding.btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        // 按钮1 字体颜色
        attr?.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)?.also { binding.btnCancel.setTextColor(it) }
        // 按钮1 背景
        attr?.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)?.also { binding.btnCancel.background = it }

        // 按钮2 文本
        attr?.getString(R.styleable.PnDialog_pn_button_confirm_text)?.also {
            if (it.isBlank().not()) {
                binding.btnConfirm.text = it
            }
        }
        // 按钮2 字体大小
        attr?.getDimension(R.styleable.PnDialog_pn_button_confirm_text_size, DisplayUtil.spToPx(16f))?.also { binding.btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        // 按钮2 字体颜色
        attr?.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)?.also { binding.btnConfirm.setTextColor(it) }
        // 按钮2 背景
        attr?.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)?.also { binding.btnConfirm.background = it }

        binding.btnCancel.setOnClickListener { dismiss() }
        // onAgree runs before dismiss, so it is called while the dialog is still showing.
        binding.btnConfirm.setOnClickListener { onAgree.invoke(); dismiss() }
        // Failures while building the agreement text are swallowed, which leaves the body text as
        // it was; attr is still recycled afterwards.
        try {
            setupAgreementText(attr)
        } catch (e: Exception) {
        }
        // Recycling comes last because setupAgreementText still reads from attr.
        attr?.recycle()
    }

    fun setupAgreementText(attr: TypedArray?) {
        // The names are held in Ref holders so the same references are handed to the span
        // listeners below.
        val privacyText = Ref.ObjectRef<String>()
        privacyText.element = attr?.getString(R.styleable.PnDialog_pn_privacy_policy_text)?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.str_pl_privacy_policy)
        attr?.getString(R.styleable.PnDialog_pn_privacy_policy_url)
        attr?.getString(R.styleable.PnDialog_pn_user_agreement_url)
        val userAgreementText = Ref.ObjectRef<String>()
        userAgreementText.element = attr?.getString(R.styleable.PnDialog_pn_user_agreement_text)?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.str_pl_str_protocol)
        // getColor with a default never returns null, so the elvis fallback applies only when attr
        // itself is null.
        val dealTextUrlAreaColor = attr?.getColor(R.styleable.PnDialog_pn_deal_text_url_area_color, ContextCompat.getColor(context, R.color.color_2782FF))
            ?: ContextCompat.getColor(context, R.color.color_2782FF)

        // The names are wrapped in 《》, so the span ranges include the brackets. For example, a
        // four-character name gives a span six characters long.
        val policyText = "《${privacyText.element}》"
        val protocolText = "《${userAgreementText.element}》"
        val content = context.getString(R.string.str_pl_code_verify_user_info, policyText, protocolText)

        val span = SpannableString(content)
        // indexOf finds the first occurrence. If a name is absent from the formatted string, -1
        // makes setSpan throw, and the try in onCreate catches that.
        val privacyStartIndex = content.indexOf(policyText)
        val userAgreementStartIndex = content.indexOf(protocolText)
        val privacyClickListener = ProtocolWebOpenClickListener(dealTextUrlAreaColor, this, privacyText)
        val userAgreementClickListener = ProtocolSpan(dealTextUrlAreaColor, this, userAgreementText)
        span.setSpan(privacyClickListener, privacyStartIndex, privacyStartIndex + policyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(userAgreementClickListener, userAgreementStartIndex, userAgreementStartIndex + protocolText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDeal.text = span
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // color hides the tap highlight.
        binding.tvDeal.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDeal.highlightColor = Color.TRANSPARENT
    }

    /**
     * Does nothing when the context is an Activity that is finishing or destroyed, and ignores
     * BadTokenException, so showing over a dead window does not throw.
     */
    override fun show() {
        (context as? Activity)?.takeIf { it.isFinishing || it.isDestroyed }?.run {
            return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
