/*
 * Builds a login screen whose images, texts, sizes and colours come from a style resource named by
 * PhoneLoginHelper.mLoginPageRes, with built-in defaults where that style gives none. onCreateView
 * binds the layout, then onViewCreated runs initView to apply the style and initClick to attach
 * listeners. The bottom text line holds two clickable links, to a privacy policy and a user
 * agreement, and its selected state records whether the user has agreed. Pressing login while that
 * state is off shows a warning dialog, and dismissing the dialog switches it on. The binding
 * exists only between onCreateView and onDestroyView, so every later access goes through a safe
 * call.
 */
package com.callaren.phonelogin.login

import navigator.PriceFormatter
import app.click.PopupClickListener
import app.click.RouterClickListener
import com.base.subscribe.helper.ConfirmClickListener
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import callback.ChatController
import phonelogin.ui.ClickListenerBase
import phonelogin.ui.DisplayUtil
import ui.FragHwLoginBinding
import phonelogin.ui.LoginWarnDialog

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class HwLoginFrag : Fragment(), Bean {
    /**
     * Set only through setLoginCallback or newInstance; the fragment keeps it only as a field.
     */
    private var mCallback: ChatController? = null
    /**
     * Non-null from a successful onCreateView until onDestroyView.
     */
    private var mBinding: FragHwLoginBinding? = null

    @Keep
    companion object {
        /**
         * JvmOverloads also gives Java callers a no-argument newInstance, which passes a null
         * callback.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(callback: ChatController? = null): HwLoginFrag {
            val fragment = HwLoginFrag()
            fragment.setLoginCallback(callback)
            return fragment
        }

        // Click handlers dispatched by the shared listener classes set up in initClick
        @JvmStatic
        fun onBackClick(frag: HwLoginFrag, v: View) {
            // requireActivity throws when the fragment is not attached; that exception is
            // swallowed, so the click then does nothing.
            try {
                val activity = frag.requireActivity()
                activity.finish()
            } catch (_: Exception) {
            }
        }

        @JvmStatic
        fun onLoginClick(frag: HwLoginFrag, v: View) {
            frag.parseClickLogin()
        }

        @JvmStatic
        fun onAgreeToggleClick(frag: HwLoginFrag, v: View) {
            // Flips the agreement flag, where a missing flag counts as false; when the binding is
            // gone, the assignment is skipped.
            frag.mBinding?.tvLoginBottomInfo?.isSelected =
                !(frag.mBinding?.tvLoginBottomInfo?.isSelected ?: false)
        }

    }

    fun setLoginCallback(callback:ChatController?){
        mCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_hw_login, container, false)
        // Every child view is required; the first missing one is reported by its id
        var id = R.id.LlHwLogin
        val llHwLogin = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (llHwLogin != null) {
            id = R.id.back
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (back != null) {
                id = R.id.ivAppLaunch
                val ivAppLaunch = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivAppLaunch != null) {
                    id = R.id.ivLoginIcon
                    val ivLoginIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivLoginIcon != null) {
                        id = R.id.toolbar
                        // The toolbar must exist, but it is not passed to the binding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            id = R.id.tvBtnName
                            val tvBtnName = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (tvBtnName != null) {
                                id = R.id.tvLoginBottomInfo
                                val tvLoginBottomInfo =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (tvLoginBottomInfo != null) {
                                    id = R.id.tvPageName
                                    val tvPageName =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (tvPageName != null) {
                                        mBinding = FragHwLoginBinding(
                                            view as ConstraintLayout, llHwLogin, back, ivAppLaunch,
                                            ivLoginIcon, tvBtnName, tvLoginBottomInfo, tvPageName
                                        )
                                        // Only this path returns; any missing view falls through
                                        // to the throw below.
                                        return mBinding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dropping the binding here stops late clicks or callbacks from touching the destroyed
        // view tree.
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run after onCreateView has set mBinding, or it returns at once.
        initView()
        initClick()
    }

    private fun initClick() {
        mBinding?.back?.setOnClickListener(ConfirmClickListener(this, 1))
        mBinding?.llHwLogin?.setOnClickListener(
            RouterClickListener(
                4, this
            )
        )
        mBinding?.tvLoginBottomInfo?.setOnClickListener(
            PopupClickListener(
                5, this
            )
        )
    }

    private fun initView() {
        val binding = mBinding ?: return
        // ta stays null when the style lookup throws, and every attribute read below then yields
        // null, which leaves the layout's own values in place.
        var ta: TypedArray? = null
        try {
            ta = requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mLoginPageRes, R.styleable.HwLoginPage
            )
        } catch (_: Exception) {
        }
        val backResId = ta?.getDrawable(R.styleable.HwLoginPage_pn_back_icon)
        backResId?.let {
            binding.back.setImageDrawable(it)
        }

        val pageLogoResId = ta?.getDrawable(R.styleable.HwLoginPage_pn_page_logo)
        pageLogoResId?.let {
            binding.ivAppLaunch.setImageDrawable(it)
        }

        val titleText = ta?.getString(R.styleable.HwLoginPage_pn_title_name)
        titleText?.takeIf { it.isNotBlank() }?.let {
            binding.tvPageName.text = it
        }

        val titleColor = ta?.getColorStateList(R.styleable.HwLoginPage_pn_title_color)
        titleColor?.let {
            binding.tvPageName.setTextColor(it)
        }

        // When ta exists but has no title size, getDimension returns DisplayUtil.toPx(20f), so the
        // size is still set; the button (16) and agreement text (12) sizes work the same way.
        val titleSize =
            ta?.getDimension(R.styleable.HwLoginPage_pn_title_size, DisplayUtil.toPx(20f))
        titleSize?.let {
            binding.tvPageName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        val btnText = ta?.getString(R.styleable.HwLoginPage_pn_button_text)
        btnText?.takeIf { it.isNotBlank() }?.let {
            binding.tvBtnName.text = it
        }

        val btnSize =
            ta?.getDimension(R.styleable.HwLoginPage_pn_button_text_size, DisplayUtil.toPx(16f))
        btnSize?.let {
            binding.tvBtnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        val btnColor = ta?.getColorStateList(R.styleable.HwLoginPage_pn_button_text_color)
        btnColor?.let {
            binding.tvBtnName.setTextColor(it)
        }

        val btnResId = ta?.getDrawable(R.styleable.HwLoginPage_pn_button_bg)
        btnResId?.let {
            binding.llHwLogin.background = it
        }

        val btnLogoId = ta?.getDrawable(R.styleable.HwLoginPage_pn_button_logo)
        // Unlike the other drawables, this one is applied even when null, which clears the
        // layout's login icon.
        binding.ivLoginIcon.setImageDrawable(btnLogoId)

        val selResId = ta?.getDrawable(R.styleable.HwLoginPage_pn_sel_img_state)
        selResId?.let {
            setCompoundDrawable(binding, it)
        }

        val dealSize =
            ta?.getDimension(R.styleable.HwLoginPage_pn_deal_text_size, DisplayUtil.toPx(12f))
        dealSize?.let {
            binding.tvLoginBottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        val dealCustomColor = ta?.getColorStateList(R.styleable.HwLoginPage_pn_deal_text_custom_color)
        dealCustomColor?.let {
            binding.tvLoginBottomInfo.setTextColor(it)
        }

        // Any exception while building the agreement text is swallowed, leaving the text and
        // listeners from the layout unchanged.
        try {
            parseUserAgree(binding, ta)
        } catch (e: Exception) {

        }
    }

    private fun parseClickLogin() {
        // With no binding this counts as agreed and returns, so no dialog is shown.
        val isSel = mBinding?.tvLoginBottomInfo?.isSelected ?: true
        if (isSel) return
        try {
            val dialog = LoginWarnDialog(requireContext())
            // Dismissing the dialog marks the agreement as accepted; the user must then press
            // login again to pass the check above.
            dialog.dismissCallback = {
                mBinding?.tvLoginBottomInfo?.isSelected = true
                mCallback
            }
            dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun parseUserAgree(bind: FragHwLoginBinding, ta: TypedArray?) {
        // The text falls back to the string resource when ta is null or lacks the attribute, and
        // falls back again below when the value is blank.
        val privacyText = ta?.getString(R.styleable.HwLoginPage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        val privacy = privacyText.ifBlank {
            requireActivity().getString(R.string.str_pl_privacy_policy)
        }

        val privacyUrl = ta?.getString(R.styleable.HwLoginPage_pn_privacy_policy_url)

        val protocolUrl = ta?.getString(R.styleable.HwLoginPage_pn_user_agreement_url)
        val protocolText = ta?.getString(R.styleable.HwLoginPage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)
        val protoType = protocolText.ifBlank {
            requireActivity().getString(R.string.str_pl_str_protocol)
        }

        // The outer fallback covers a null ta, and the inner default covers a ta that lacks the
        // colour.
        val highlight = ta?.getColor(
            R.styleable.HwLoginPage_pn_deal_text_url_area_color,
            ContextCompat.getColor(requireContext(), R.color.color_009EFF)
        ) ?: ContextCompat.getColor(requireContext(), R.color.color_009EFF)
        // Both labels are wrapped in 《》 so that they can be found again in the formatted sentence.
        // For example, "Terms" becomes "《Terms》", seven characters long.
        val privacy0 = "《$privacy》"
        val protocol0 = "《$protoType》"

        val infoText = requireActivity().getString(
            R.string.str_pl_code_verify_user_info, privacy0, protocol0
        )

        val spannable = SpannableString(infoText)

        // indexOf finds the first match. If the format string lacks a label, it returns -1,
        // setSpan then throws, and initView swallows the error.
        val privacyStart = infoText.indexOf(privacy0)
        val protoStart = infoText.indexOf(protocol0)

        val privacySpan = object : ClickListenerBase(highlight) {
            override fun onClick(widget: View) {
                try {
                    clickPrivacy(privacy, privacyUrl)
                } catch (_: Exception) {
                }
            }
        }

        val protocolSpan = object : ClickListenerBase(highlight) {
            override fun onClick(widget: View) {
                try {
                    clickProtocol(protoType, protocolUrl)
                } catch (_: Exception) {
                }
            }
        }

        // Each span runs from the label's start to its start plus the wrapped length. For example,
        // 《Terms》 found at 10 gets the span 10 to 17.
        spannable.setSpan(
            privacySpan, privacyStart, privacyStart + privacy0.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            protocolSpan, protoStart, protoStart + protocol0.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bind.tvLoginBottomInfo.text = spannable
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        bind.tvLoginBottomInfo.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tint the view would otherwise draw while a link is
        // pressed.
        bind.tvLoginBottomInfo.highlightColor = Color.TRANSPARENT
    }

    private fun setCompoundDrawable(bind: FragHwLoginBinding, drawable: Drawable) {
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its
        // intrinsic size first, or it could draw at zero size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Places the selection-state image to the left of the text; the top, right and bottom
        // slots are cleared.
        bind.tvLoginBottomInfo.setCompoundDrawables(drawable, null, null, null)
    }

    private fun startWebClientActivity(bundle: Bundle) {
        // Passes the bundle's "url" and "title" entries to PriceFormatter.openWebActivity along
        // with the host activity.
        PriceFormatter.openWebActivity(
            requireActivity(),
            bundle
        )
    }

    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val bundle = Bundle().apply {
            // A null or blank URL from the style falls back to the privacy URL in
            // PhoneLoginHelper.mProtocolParams.
            putString("url", privacyPolicyUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyUrl)
            putString("title", text)
        }
        startWebClientActivity(bundle)
    }

    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val bundle = Bundle().apply {
            // A null or blank URL from the style falls back to the protocol URL in
            // PhoneLoginHelper.mProtocolParams.
            putString("url", userAgreeUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.protocolUrl)
            putString("title", text)
        }
        startWebClientActivity(bundle)
    }


}
