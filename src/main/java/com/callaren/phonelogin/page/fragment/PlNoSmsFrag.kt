/*
 * Runs a login screen with no SMS step: a title, a close button, up to four third-party login
 * buttons, a privacy checkbox and agreement text with two tappable links. onCreateView inflates
 * the layout and packs its views into binding. onViewCreated then runs initView for the back
 * handler and buttons, styles the views from the theme attributes named by
 * PhoneLoginHelper.mPhoneStyleRes, builds the agreement text, and finally calls initPrivacy. The
 * checkbox state lives in privacyChecked and is copied into PhoneLoginHelper.smsPrivacyState. The
 * companion's static handlers report user actions to PhoneLoginHelper.mPlCallback, tagged
 * "sms_login".
 */
package com.callaren.phonelogin.page.fragment

import app.login.ui.FragmentClickListener
import app.login.ui.MultiActionClickListener
import app.login.ui.NoSmsFirstClick
import app.login.ui.NoSmsInsetsListener
import app.login.ui.NoSmsSecondClick
import app.login.ui.NoSmsThirdClick
import phonelogin.ui.AppLog2
import phonelogin.ui.DeviceUtils
import phonelogin.ui.DisplayUtil
import phonelogin.ui.KeyboardUtils
import phonelogin.ui.NoSmsBackPressHandler
import common.PlNoSmsBinding
import common.PrivacyAgreeListener
import phonelogin.ui.PrivacyClickListener
import phonelogin.ui.PrivacyDialog
import phonelogin.ui.ProtocolClickListener
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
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
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import kotlin.jvm.internal.Ref

class PlNoSmsFrag : Fragment(), Bean {

    /**
     * Set in onCreateView; every later use goes through safe calls, so while it is null those
     * steps do nothing.
     */
    @JvmField
    var binding: PlNoSmsBinding? = null
    /**
     * Whether the agreement box is ticked; starts false, is flipped by onPrivacyToggle, and
     * decides in onLoginClick whether Huawei login goes ahead or the privacy dialog is shown.
     */
    @JvmField
    var privacyChecked = false

    /**
     * Looks up each expected child by id before building the binding, so a layout that lacks any
     * of them fails here with the missing resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pl_frag_no_sms, container, false)
        val agreeInfo = requireChild<AppCompatTextView>(view, R.id.agreeInfo)
        // The result is discarded; the lookup still throws if the layout has no view with this id.
        requireChild<ConstraintLayout>(view, R.id.clTopTitle)
        val close = requireChild<AppCompatImageView>(view, R.id.close)
        requireChild<ConstraintLayout>(view, R.id.csBottomRoot)
        requireChild<FrameLayout>(view, R.id.flAli)
        requireChild<AppCompatImageView>(view, R.id.ivGoAliLogin)
        requireChild<AppCompatImageView>(view, R.id.ivGoHonorLogin)
        requireChild<AppCompatImageView>(view, R.id.ivGoHwLogin)
        requireChild<AppCompatImageView>(view, R.id.ivGoWxLogin)
        val llGoAliLogin = requireChild<LinearLayout>(view, R.id.llGoAliLogin)
        val llGoHonorLogin = requireChild<LinearLayout>(view, R.id.llGoHonorLogin)
        val llGoHwLogin = requireChild<LinearLayout>(view, R.id.llGoHwLogin)
        val llGoWxLogin = requireChild<LinearLayout>(view, R.id.llGoWxLogin)
        requireChild<LinearLayout>(view, R.id.llPhoneParent)
        val multipleIvAgree = requireChild<AppCompatImageView>(view, R.id.multipleIvAgree)
        // The layout root must be a PlHideBordView, or this cast throws ClassCastException.
        val root = view as PlHideBordView
        requireChild<AppCompatTextView>(view, R.id.tvGoAliLogin)
        requireChild<AppCompatTextView>(view, R.id.tvGoHonorLogin)
        requireChild<AppCompatTextView>(view, R.id.tvGoHwLogin)
        requireChild<AppCompatTextView>(view, R.id.tvGoWxLogin)
        val tvTitle = requireChild<AppCompatTextView>(view, R.id.tvTitle)
        requireChild<View>(view, R.id.viewHolder)
        binding = PlNoSmsBinding(
            root, agreeInfo, close, llGoAliLogin, llGoHonorLogin, llGoHwLogin, llGoWxLogin, multipleIvAgree, tvTitle
        )
        return root
    }

    // Finds a required child of the inflated layout, failing with the missing view's resource name
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroy() {
        // Only the fragment flag is cleared here; PhoneLoginHelper.smsPrivacyState keeps its last
        // value until initPrivacy or onPrivacyToggle writes it again.
        privacyChecked = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before styling, and initPrivacy runs last inside the apply block, after
        // the agreement text is built.
        initView()
        // If the attributes can't be read, ta is null and every ta?. lookup below is skipped, so
        // the views keep their layout defaults.
        val ta = try {
            requireContext().obtainStyledAttributes(PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage)
        } catch (e: Exception) {
            null
        }
        binding?.apply {
            val back: Drawable? = ta?.getDrawable(R.styleable.PhonePage_pn_back_icon)
            back?.let { closeIv.setImageDrawable(it) }
            val titleName = ta?.getString(R.styleable.PhonePage_pn_no_sms_title_name)
            // A missing or blank title attribute leaves the layout's title text in place.
            if (!titleName.isNullOrBlank()) {
                tvTitle.text = titleName
            }
            val titleColor = ta?.getColorStateList(R.styleable.PhonePage_pn_title_color)
            titleColor?.let { tvTitle.setTextColor(it) }
            closeIv.setOnClickListener { onCloseClick(this@PlNoSmsFrag, it) }
            val selImg = ta?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)
            selImg?.let { multipleIvAgree.setImageDrawable(it) }
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX; when the
            // attribute is absent, the 12dp default converted to pixels is used.
            val size = ta?.getDimension(R.styleable.PhonePage_pn_deal_text_size,DisplayUtil.dpToPx(12f).toFloat())
            size?.let { agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            val colorSize = ta?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)
            colorSize?.let { agreeInfo.setTextColor(it) }
            // Any failure while building the agreement text is swallowed, so initPrivacy below
            // still runs.
            try {
                setupAgreementText(this, ta)
            } catch (e: Exception) {}
            initPrivacy()
        }
        // Recycled only after setupAgreementText has read it; moving this earlier would break
        // those reads.
        ta?.recycle()
    }

    fun initPrivacy() {
        // Sets the checkbox image and the shared helper state from privacyChecked.
        binding?.multipleIvAgree?.isSelected = privacyChecked
        PhoneLoginHelper.smsPrivacyState = privacyChecked

        binding?.multipleIvAgree?.setOnClickListener(MultiActionClickListener(0, this))

        // Tablets react to keyboard changes through a window-insets listener on the root; other
        // devices detach any keyboard listener on the activity window before attaching one that
        // passes the keyboard height to onKeyboardChanged.
        if (DeviceUtils.isTablet(requireContext())) {
            binding?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it.root, NoSmsInsetsListener())
            }
        } else {
            KeyboardUtils.detachKeyboardListener(requireActivity().window)
            KeyboardUtils.attachKeyboardListener(
                requireActivity().window,
                { h -> onKeyboardChanged(this, h) }
            )
        }
    }

    fun initView() {
        AppLog2.log("PhoneLoginHelper", "initView")

        try {
            // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed;
            // a failure to register it is ignored.
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, NoSmsBackPressHandler(this))
        } catch (e: Exception) {}

        // Each button shows only when the second value of its helper pair is true; GONE also
        // removes it from layout space.
        binding?.huaweiBtn?.visibility = if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
        binding?.aliBtn?.visibility = if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
        binding?.wxBtn?.visibility = if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
        binding?.honorBtn?.visibility = if(PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE

        // The Huawei button's listener receives this fragment and 0; the other three listeners are
        // built without any reference to the fragment.
        binding?.huaweiBtn?.setOnClickListener(FragmentClickListener(this, 0))
        binding?.honorBtn?.setOnClickListener(NoSmsFirstClick())
        binding?.aliBtn?.setOnClickListener(NoSmsSecondClick())
        binding?.wxBtn?.setOnClickListener(NoSmsThirdClick())
    }

    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val bundle = Bundle().apply {
            // A null or blank URL, such as "" or "  ", falls back to the global privacy protocol
            // URL; the link text becomes the page title.
            putString("url", privacyPolicyUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
            putString("title", text)
        }
        PhoneLoginWebClientActivity.start(requireActivity(), bundle)
    }

    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val bundle = Bundle().apply {
            // Same fallback as clickPrivacy, but to the global user protocol URL.
            putString("url", userAgreeUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.userProtocolUrl)
            putString("title", text)
        }
        PhoneLoginWebClientActivity.start(requireActivity(), bundle)
    }

    /**
     * Builds the agreement sentence: each link label comes from its theme attribute, or from a
     * string resource when the attribute is absent or blank. The label is wrapped in 《》 and
     * inserted into the str_pl_code_verify_user_info template, and a click span covers the first
     * place each wrapped label appears.
     */
    fun setupAgreementText(binding: PlNoSmsBinding, ta: TypedArray?) {
        var privacy = ta?.getString(R.styleable.PhonePage_pn_privacy_policy_text) ?: getString(R.string.str_pl_privacy_policy)
        if (privacy.isBlank()) {
            privacy = "" + requireActivity().getString(R.string.str_pl_privacy_policy) + ""
        }
        val privacyUrl = ta?.getString(R.styleable.PhonePage_pn_privacy_policy_url)

        var protocol = ta?.getString(R.styleable.PhonePage_pn_user_agreement_text) ?: getString(R.string.str_pl_str_protocol)
        if (protocol.isBlank()) {
            protocol = "" + requireActivity().getString(R.string.str_pl_str_protocol) + ""
        }

        val protocolUrl = ta?.getString(R.styleable.PhonePage_pn_user_agreement_url)
        // Link color falls back to color_2782FF when the attribute is missing or ta is null.
        val codeColor = ta?.getColor(R.styleable.PhonePage_pn_deal_text_url_area_color, ContextCompat.getColor(requireContext(), R.color.color_2782FF)) ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)

        val privacyText = "《${privacy}》"
        val protocolText = "《${protocol}》"
        val privateTextHint = requireActivity().getString(R.string.str_pl_code_verify_user_info, privacyText, protocolText)
        val spannable = SpannableString(privateTextHint)
        // Example: a label "Privacy Policy" becomes "《Privacy Policy》", which has 16 characters,
        // so its span covers [privacyStart, privacyStart + 16).
        val privacyStart = privateTextHint.indexOf(privacyText)
        val protocolStart = privateTextHint.indexOf(protocolText)

        // Each listener gets the link color, this fragment, its label held in a Ref.ObjectRef, and
        // its URL from the theme, which may be null.
        val privacyClick = PrivacyClickListener(codeColor, this, Ref.ObjectRef<String>().apply { element = privacy }, privacyUrl)
        val protocolClick = ProtocolClickListener(codeColor, this, Ref.ObjectRef<String>().apply { element = protocol }, protocolUrl)

        spannable.setSpan(privacyClick, privacyStart, privacyStart + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(protocolClick, protocolStart, protocolStart + protocolText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreeInfo.text = spannable
        // LinkMovementMethod makes the TextView pass taps to the spans; the transparent highlight
        // hides the press highlight.
        binding.agreeInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeInfo.highlightColor = Color.TRANSPARENT
    }

    /**
     * Static handlers invoked with a view or a fragment; each callback call is skipped when
     * PhoneLoginHelper.mPlCallback is null.
     */
    companion object {
        @JvmStatic
        fun onSmsLoginClick(view: View) {
            PhoneLoginHelper.mPlCallback?.onSmsLogin("sms_login")
        }

        @JvmStatic
        fun onCloseClick(fragment: PlNoSmsFrag, view: View) {
            // The close callback fires before the activity finishes; any exception, such as
            // requireActivity on a detached fragment, is swallowed.
            try {
                PhoneLoginHelper.mPlCallback?.onClose("sms_login")
                fragment.requireActivity().finish()
            } catch (e: Exception) {}
        }

        @JvmStatic
        fun onAgreeClick(view: View) {
            PhoneLoginHelper.mPlCallback?.onAgree("sms_login")
        }

        @JvmStatic
        fun onPrivacyToggle(fragment: PlNoSmsFrag, view: View) {
            // Flips the view's selected state and copies it into both the fragment and the helper;
            // for example, false becomes true in all three.
            view.isSelected = !view.isSelected
            fragment.privacyChecked = view.isSelected
            PhoneLoginHelper.smsPrivacyState = fragment.privacyChecked
        }

        @JvmStatic
        fun onSmsSubmitClick(view: View) {
            PhoneLoginHelper.mPlCallback?.onSmsSubmit("sms_login")
        }

        @JvmStatic
        fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                val insetBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            }
            return insets
        }

        // Keyboard height changes only read the binding and do not move any view
        @JvmStatic
        fun onKeyboardChanged(fragment: PlNoSmsFrag, keyboardHeight: Int) {
            val binding = fragment.binding
        }

        @JvmStatic
        fun onLoginClick(fragment: PlNoSmsFrag, view: View) {
            // With the dialog flag on, Huawei login starts only once privacy is ticked, and
            // otherwise PrivacyDialog is shown with PrivacyAgreeListener for this fragment; with
            // the flag off, login starts at once.
            if (PhoneLoginHelper.mShowPrivateDialogForHuawei) {
                if (fragment.privacyChecked) {
                    PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
                } else {
                    PrivacyDialog(fragment.requireContext(), PrivacyAgreeListener(fragment)).show()
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
            }
        }
    }
}
