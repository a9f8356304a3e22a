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
import app.login.ui.FragmentClickListener
import app.page.handlers.ActionClickListener
import kotlin.jvm.internal.Ref

/**
 * Login warning dialog. Styling comes from the PnLoginWarnDialog attributes of
 * PhoneLoginHelper.mLoginWarnDialogRes, and each attribute falls back to the layout or default
 * resources when missing.
 */
class LoginWarnDialog(context: Context) : Dialog(context, R.style.pl_customDialog) {
    var dismissCallback: (() -> Unit)? = null
    val binding by lazy(LoginWarnDialogBinder(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false) // 点击弹窗外部不关闭

        // Stays null if obtaining the attributes throws, so every later lookup is null-safe and
        // the layout defaults are kept.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(
                PhoneLoginHelper.mLoginWarnDialogRes,
                R.styleable.PnLoginWarnDialog
            )
        } catch (e: Exception) {
        }
        val hintColor =
            typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)
        hintColor?.let { binding.privacyText.setTextColor(it) }


        // The fallback is 14dp turned into pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        val hintSize = typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_deal_text_size,
            DisplayUtil.dpToPx(14f).toFloat()
        )
        hintSize?.let { binding.privacyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }

        val cancel_text = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)
        // Blank text keeps the button label from the layout.
        if (!cancel_text.isNullOrBlank()) {
            binding.cancelButton.text = cancel_text
        }

        val dialog_cancel_text_size =
            typedArray?.getDimension(
                R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size,
                DisplayUtil.dpToPx(16f).toFloat()
            )
        dialog_cancel_text_size?.let {
            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        val dialog_cancel_text_color =
            typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)
        dialog_cancel_text_color?.let {
            binding.cancelButton.setTextColor(it)
        }

        val confirm_text = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)
        if (!confirm_text.isNullOrBlank()) {
            binding.confirmButton.text = confirm_text
        }

        val dialog_confirm_text_size = typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size,
            DisplayUtil.dpToPx(16f).toFloat()
        )
        dialog_confirm_text_size?.let {
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        val dialog_confirm_text_color =
            typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)
        dialog_confirm_text_color?.let {
            binding.confirmButton.setTextColor(it)
        }

        val titleName = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_title_name).orEmpty()

        // A blank or missing name falls back to the default string, so the link text is never
        // empty.
        val privacy = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)?.ifBlank {
            context.getString(R.string.str_pl_privacy_policy)
        } ?: context.getString(R.string.str_pl_privacy_policy)

        val protocol = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)?.ifBlank {
            context.getString(R.string.str_pl_str_protocol)
        } ?: context.getString(R.string.str_pl_str_protocol)

        val warnText = context.getString(
            R.string.pl_str_login_dialog_info, titleName, "《${protocol}》", "《${privacy}》"
        )
        val span = SpannableString(warnText)

        // Spans are found by searching the formatted text for the bracketed names; if a name is
        // absent, indexOf returns -1 and setSpan would throw.
        val privacyStart = warnText.indexOf("《${privacy}》")
        val privacyEnd = privacyStart + "《${privacy}》".length
        val protocolStart = warnText.indexOf("《${protocol}》")
        val protocolEnd = protocolStart + "《${protocol}》".length

        val typeColor = typedArray?.getColor(
            R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
            ContextCompat.getColor(context, R.color.color_009EFF)
        ) ?: ContextCompat.getColor(context, R.color.color_009EFF)
        val privacyClickSpan = PolicyLinkSpan(typeColor, this, privacy)
        val protocolClickSpan = AgreementWebClickListener(typeColor, this, Ref.ObjectRef<String>().apply { element = protocol })
        span.setSpan(privacyClickSpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(protocolClickSpan, protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight stops the link area from flashing a colour when tapped.
        binding.privacyText.highlightColor = Color.TRANSPARENT
        binding.privacyText.text = span
        // Without LinkMovementMethod the click spans would not receive taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

        // Both buttons are given the same type code, 2, and the listener class decides the action.
        binding.cancelButton.setOnClickListener(ActionClickListener(this, 2))
        binding.confirmButton.setOnClickListener(FragmentClickListener(this, 2))
    }

    // 重写 show 方法，Activity 已结束时不显示
    override fun show() {
        // A dialog attached to a finishing or destroyed Activity has no valid window, so showing
        // it is skipped without error.
        val ctx = context
        if (ctx is Activity) {
            // 检查 Activity 是否已经销毁或正在销毁
            // 如果是，直接不显示，不抛出异常
            if (ctx.isFinishing || ctx.isDestroyed) {
                return
            }
        }
        // A BadTokenException can still be thrown if the window goes away between the check and
        // the show, so it is swallowed.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 显示时 window token 可能已无效
        }
    }
}
