/*
 * Drives the phone-number entry screen of SMS login. onCreateView inflates the binding, and
 * onViewCreated wires the back handler and third-party login rows through initView. It then
 * restyles each view from the PhonePage attributes of PhoneLoginHelper.mPhoneStyleRes and builds
 * the clickable agreement text. The privacyAgreed flag is copied into
 * PhoneLoginHelper.smsPrivacyState wherever this class changes it, and the get-code button either
 * calls requestSmsCode or shows a PrivacyDialog first. On tablets the page height is set from
 * areaHeight and bottomHeight and keyboard space comes from window insets; on phones a
 * KeyboardUtils listener feeds the same shift of the input area.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import phonelogin.ui.AppLog2
import phonelogin.ui.BlankTextInputFilter
import phonelogin.ui.ClearDialogListener
import phonelogin.ui.DeviceUtils
import phonelogin.ui.DisplayUtil
import phonelogin.ui.FragmentActionLambda
import phonelogin.ui.KeyboardUtils
import phonelogin.ui.LoadingDialog
import phonelogin.ui.NetworkStatus
import phonelogin.ui.PhoneInputBackPressHandler
import phonelogin.ui.PhoneInputBinding
import phonelogin.ui.PhoneInputLambda
import phonelogin.ui.PhoneInputLayoutListener
import phonelogin.ui.PhoneInputWatcher
import phonelogin.ui.PrivacyDialog
import phonelogin.ui.PrivacyClickListener
import phonelogin.ui.ProtocolClickListener
import phonelogin.ui.VerifyLoginSuspendAction
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 短信登录的手机号输入界面
 */
class PlPhoneInputFrag : Fragment(), Bean {

    /**
     * Assigned in onCreateView; every other member reaches views through safe calls, so a call
     * made before inflation simply does nothing.
     */
    var binding: PhoneInputBinding? = null

    /**
     * Kept so onDestroyView can detach the exact watcher instance that onViewCreated attached to
     * etInputPhone.
     */
    var textWatcher: PhoneInputWatcher? = null

    /**
     * Created lazily by showLoading and reused across calls until hideLoading dismisses it and
     * drops the reference, after which the next showLoading builds a fresh dialog.
     */
    var loadingDialog: LoadingDialog? = null

    // 隐私条款是否同意
    var privacyAgreed = false

    /**
     * Both start at 0, and updateAreaHeight treats a 0 in either as not yet measured. They are
     * plain JVM fields, so code outside this class can assign them directly.
     */
    @JvmField var areaHeight: Int = 0
    @JvmField var bottomHeight: Int = 0

    internal fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * requireActivity throws once the fragment is detached; the empty catch turns a late call into
     * a no-op instead of a crash.
     */
    internal fun showLoading() {
        try {
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (_: Exception) {
        }
    }

    /**
     * 隐私政策网页
     */
    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        // A null, empty or whitespace-only URL falls back to
        // PhoneLoginHelper.mProtocolParams.privacyProtocolUrl; the "url" and "title" keys are what
        // PhoneLoginWebClientActivity.start receives.
        val b = Bundle()
        b.putString("url", privacyPolicyUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        b.putString("title", text)
        PhoneLoginWebClientActivity.start(requireActivity(), b)
    }

    /**
     * 服务条款网页
     */
    fun clickProtocol(text: String, userAgreeUrl: String?) {
        // Same fallback rule as clickPrivacy, but the default is
        // PhoneLoginHelper.mProtocolParams.userProtocolUrl.
        val b = Bundle()
        b.putString("url", userAgreeUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        b.putString("title", text)
        PhoneLoginWebClientActivity.start(requireActivity(), b)
    }

    private fun initView() {
        AppLog2.log("PhoneLoginHelper", "initView")
        try {
            // Bound to viewLifecycleOwner, so the callback is removed with the view and a
            // recreated view does not stack a second handler; any failure to register is
            // swallowed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                PhoneInputBackPressHandler(this@PlPhoneInputFrag)
            )
        } catch (_: Exception) {
        }

        // The Bundle comes from the default value of the nav graph argument "type_extra".
        val typeExtra = NavHostFragment.findNavController(this).graph.arguments["type_extra"]?.defaultValue as Bundle
        typeExtra.getBoolean("is_show_ali_login", false)
        // Each third-party row is visible only when the second element of its PhoneLoginHelper
        // pair is true.
        binding?.llGoHwLogin?.visibility = if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoAliLogin?.visibility = if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoWxLogin?.visibility = if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoHonorLogin?.visibility = if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE

        // Only the Huawei row goes through a consent check (onHuaweiLoginClick); the Honor, Ali
        // and WeChat rows call mPlCallback with "sms_login" directly.
        binding?.llGoHwLogin?.setOnClickListener {
            onHuaweiLoginClick(this@PlPhoneInputFrag, it)
        }
        binding?.llGoHonorLogin?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onHonorLogin("sms_login")
        }

        binding?.llGoAliLogin?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onAliLogin("sms_login")
        }

        binding?.llGoWxLogin?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onWeixinLogin("sms_login")
        }

        updateAreaHeight()
    }

    /**
     * Only tablets are resized. With both heights known the layout is adjusted at once; otherwise
     * a PhoneInputLayoutListener on llInputPhoneArea waits for a layout pass. It runs from
     * initView and again on every configuration change.
     */
    private fun updateAreaHeight() {
        if (DeviceUtils.isTablet(requireContext())) {
            AppLog2.log("PhoneLoginHelper", "mAreaH:$areaHeight - mBottomH:$bottomHeight")
            if (areaHeight != 0 && bottomHeight != 0) {
                AppLog2.log("PhoneLoginHelper", "changeAreaH")
                adjustLayoutHeight()
            } else {
                binding?.let { bind ->
                    bind.llInputPhoneArea.viewTreeObserver.addOnGlobalLayoutListener(PhoneInputLayoutListener(bind, this@PlPhoneInputFrag))
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateAreaHeight()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the !! holds because binding was assigned
        // on the line above.
        binding = PhoneInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Clearing consent here rather than in onDestroyView keeps the choice across a view
        // recreation but forgets it when the fragment instance itself ends.
        privacyAgreed = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching stops the old EditText from calling back into this fragment after its view is
        // gone.
        binding?.etInputPhone?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // typedArr stays null if requireContext or obtainStyledAttributes throws. Every styling
        // step below then falls through via ?. and the layout's own values remain. The array is
        // recycled after the binding block.
        var typedArr: TypedArray? = null
        try {
            val context: Context = requireContext()
            typedArr = context.obtainStyledAttributes(PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage)
        } catch (_: Exception) {
        }

        binding?.run {

            // Each attribute overrides its view only when present: strings must be non-blank, and
            // drawables and color lists non-null.
            val drawable = typedArr?.getDrawable(R.styleable.PhonePage_pn_back_icon)
            close.apply {
                drawable?.let { back -> setImageDrawable(back) }
            }

            val tilteStr = typedArr?.getString(R.styleable.PhonePage_pn_title_name)
            tvTitle.apply {
                if (!tilteStr.isNullOrBlank()) {
                    this.text = tilteStr
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let { this.setTextColor(it) }
            }

            val titleInfoStr = typedArr?.getString(R.styleable.PhonePage_pn_title_info_text)
            tvPhoneInfo.apply {
                if (!titleInfoStr.isNullOrBlank()) {
                    this.text = titleInfoStr
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)?.let { this.setTextColor(it) }
            }

            val phoneNumPrefixStr = typedArr?.getString(R.styleable.PhonePage_pn_phone_prefix_text)
            tvPrefix.apply {
                if (!phoneNumPrefixStr.isNullOrBlank()) {
                    this.text = phoneNumPrefixStr
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)?.let {
                    this.setTextColor(it)
                }
            }

            val inputPhoneNumHintStr = typedArr?.getString(R.styleable.PhonePage_pn_input_text_hint_info)
            etInputPhone.apply {
                if (!inputPhoneNumHintStr.isNullOrBlank()) {
                    hint = inputPhoneNumHintStr
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)?.let {
                    this.setHintTextColor(it)
                }
                // getDimension yields pixels, hence COMPLEX_UNIT_PX. The fallback is 14dp
                // converted to px (42px at density 3), so whenever the array exists, the size is
                // set even if the attribute is absent.
                typedArr?.getDimension(
                    R.styleable.PhonePage_pn_input_text_size,
                    DisplayUtil.dpToPx(14F).toFloat()
                )?.let {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)?.let {
                    this.setTextColor(it)
                }
            }

            typedArr?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)?.let {
                ivClearInput.setImageDrawable(it)
            }

            typedArr?.getDrawable(
                R.styleable.PhonePage_pn_input_area_bg
            )?.let { llInputArea.background = it }

            typedArr?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                multipleIvAgree.setImageDrawable(it)
            }

            agreeInfo.apply {
                // Same pattern as the input size, with a 12dp fallback for the agreement text.
                typedArr?.getDimension(
                    R.styleable.PhonePage_pn_deal_text_size,
                    DisplayUtil.dpToPx(12F).toFloat()
                )?.let {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)?.let {
                    this.setTextColor(it)
                }
            }

            btnGetPhone.apply {
                val text = typedArr?.getString(R.styleable.PhonePage_pn_button_text)
                if (!text.isNullOrBlank()) {
                    this.text = text
                }
                // Same pattern with a 16dp fallback for the button text.
                typedArr?.getDimension(
                    R.styleable.PhonePage_pn_button_text_size,
                    DisplayUtil.dpToPx(16F).toFloat()
                )?.let {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                typedArr?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)?.let {
                    this.setTextColor(it)
                }
                typedArr?.getDrawable(R.styleable.PhonePage_pn_button_bg)?.let {
                    this.background = it
                }
            }

            // The layout's existing filters are copied first, so BlankTextInputFilter is added
            // alongside them rather than replacing them.
            val filters = mutableListOf(*etInputPhone.filters)
            filters.add(BlankTextInputFilter())
            etInputPhone.filters = filters.toTypedArray()

            // The watcher receives both the binding and the fragment and is stored in textWatcher
            // for removal in onDestroyView.
            textWatcher = PhoneInputWatcher(this, this@PlPhoneInputFrag)
            etInputPhone.addTextChangedListener(textWatcher)

            close.setOnClickListener { onCloseClick(this@PlPhoneInputFrag, it) }
            ivClearInput.setOnClickListener { clearPhoneInput(this, it) }
            btnGetPhone.setOnClickListener { onGetPhoneClick(this, this@PlPhoneInputFrag, it) }

            // If building the agreement text throws, agreeInfo keeps its layout text and the
            // remaining setup still runs.
            try {
                setupAgreementText(this, typedArr)
            } catch (_: Exception) {
            }

            // Restores the checkbox from privacyAgreed, so consent given earlier survives a view
            // recreation.
            setupAgreementState()
        }
        // 回收类型化数组
        typedArr?.recycle()
    }

    /**
     * 进行数据请求获取
     */
    internal fun requestSmsCode() {
        // The trimmed input, or "" when the binding or text is missing, is passed both raw and as
        // formatted by ClearDialogListener.formatPhone.
        val phone = binding?.etInputPhone?.text?.toString()?.trim() ?: ""
        AppLog2.log("PhoneLoginHelper", "phone-phone:$phone")
        val telEntry = ClearDialogListener.formatPhone(phone)
        AppLog2.log("PhoneLoginHelper", "phone-entry:\n$telEntry\n")
        AppLog2.log("PhoneLoginHelper", "netState:${NetworkStatus.instance.value.connected}")
        // Launched in the fragment's lifecycleScope, so the request is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            // 验证码登录请求
            VerifyLoginSuspendAction(this@PlPhoneInputFrag, telEntry, phone)()
        }
    }

    /**
     * 同意条款相关
     */
    private fun setupAgreementState() {
        // Both the checkbox and the shared PhoneLoginHelper.smsPrivacyState are synced from
        // privacyAgreed each time the view is built.
        binding?.multipleIvAgree?.isSelected = privacyAgreed
        PhoneLoginHelper.smsPrivacyState = privacyAgreed
        binding?.multipleIvAgree?.setOnClickListener { toggleAgree(this, it) }
        // Tablets read IME insets on the root view; phones use KeyboardUtils. Detaching before
        // attaching avoids a second listener on the same window when the view is recreated. Both
        // paths end in shiftButtonForKeyboard.
        if (DeviceUtils.isTablet(requireContext())) {
            // 适配平板
            binding?.let { b ->
                ViewCompat.setOnApplyWindowInsetsListener(b.root) { v, insets -> onApplyInsets(this, b, v, insets) }
            }
        } else {
            KeyboardUtils.detachKeyboardListener(requireActivity().window)
            KeyboardUtils.attachKeyboardListener(
                requireActivity().window
            ) { h -> onKeyboardHeightChanged(this, h) }
        }
    }

    /**
     * 动态调整页面高度
     */
    fun adjustLayoutHeight() {
        // 当前屏幕最高高度
        val heightScreen = DisplayMetrics().apply {
            (requireActivity().applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
        }.heightPixels
        // 间隔
        val ms28 = DisplayUtil.dpToPx(28f)
        // If the screen is taller than 458dp, the parent is fixed at 458dp and the holder at
        // 200dp. Example at density 2: a 1600px screen exceeds 916px, so parent = 916 and holder =
        // 400.
        val pixel = DisplayUtil.dpToPx(458f)
        val pixel2 = DisplayUtil.dpToPx(200f)
        val parentHeight = areaHeight + bottomHeight + ms28
        binding?.let { bind ->
            val holder = bind.viewHolder
            val parent = bind.llPhoneParent
            // Example for the else branch at density 2: an 800px screen is under 916px; with
            // areaHeight 500 and bottomHeight 200, parent = 500 + 200 + 56 = 756 and holder = 378.
            if (heightScreen > pixel) {
                val lpp = parent.layoutParams
                lpp.height = pixel
                parent.layoutParams = lpp
                val lph = holder.layoutParams
                lph.height = pixel2
                holder.layoutParams = lph
            } else {
                val lpp = parent.layoutParams
                lpp.height = parentHeight
                parent.layoutParams = lpp
                val lph = holder.layoutParams
                // Integer truncation applies, so an odd parent height of 757 gives a holder of
                // 378.
                lph.height = (parentHeight.toFloat() / 2).toInt()
                holder.layoutParams = lph
            }
        }
    }

    /**
     * 设置隐私条款
     */
    private fun setupAgreementText(view: PhoneInputBinding, typedArray: TypedArray?) {
        // Ref.ObjectRef holders hand the titles to the click listeners as shared mutable
        // references instead of fixed strings.
        val privacy = Ref.ObjectRef<String>()
        // The resource string is used when the attribute is missing. The check below covers an
        // attribute that exists but is blank.
        val pp = typedArray?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        privacy.element = if (pp.isNullOrBlank()) {
            this@PlPhoneInputFrag.requireActivity().getString(R.string.str_pl_privacy_policy)
        } else pp

        val privacyUrl = typedArray?.getString(R.styleable.PhonePage_pn_privacy_policy_url)

        val protocolUrl = typedArray?.getString(R.styleable.PhonePage_pn_user_agreement_url)

        val protocol = Ref.ObjectRef<String>()
        val pp2 = typedArray?.getString(R.styleable.PhonePage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)
        protocol.element = if (pp2.isNullOrBlank()) {
            this@PlPhoneInputFrag.requireActivity().getString(R.string.str_pl_str_protocol)
        } else pp2

        // The link color falls back to color_2782FF both when the attribute is absent and when
        // there is no typed array at all.
        val specialTextColor = typedArray?.getColor(
            R.styleable.PhonePage_pn_deal_text_url_area_color,
            ContextCompat.getColor(this@PlPhoneInputFrag.requireContext(), R.color.color_2782FF)
        ) ?: ContextCompat.getColor(this@PlPhoneInputFrag.requireContext(), R.color.color_2782FF)

        // The titles are wrapped in 《》 before being formatted into the sentence, and the spans are
        // later found by searching for these exact wrapped strings.
        val privacy2 = "《${privacy.element}》"
        val protocol2 = "《${protocol.element}》"
        val contentText =
            requireActivity().getString(R.string.str_pl_code_verify_user_info, privacy2, protocol2)
        val content = SpannableString(contentText)

        // indexOf takes the first match. If a wrapped title is not in the formatted text, the
        // index is -1, setSpan throws, and the try/catch in onViewCreated absorbs it. Identical
        // titles would put both spans on the same range.
        val privacyIndex = contentText.indexOf(privacy2, 0)
        val protocolIndex = contentText.indexOf(protocol2, 0)
        val privacySpan = PrivacyClickListener(specialTextColor, this@PlPhoneInputFrag, privacy, privacyUrl)
        val protocolSpan = ProtocolClickListener(specialTextColor, this@PlPhoneInputFrag, protocol, protocolUrl)
        content.setSpan(privacySpan, privacyIndex, privacyIndex + privacy2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(protocolSpan, protocolIndex, protocolIndex + protocol2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what lets the spans receive taps; a highlight color of 0 hides the
        // selection tint on a tapped link.
        view.agreeInfo.apply {
            text = content
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
        }
    }

    /**
     * The listener bodies live here as static functions that take the fragment and binding
     * explicitly.
     */
    companion object {
        /** 清除输入框内容 */
        private fun clearPhoneInput(it2: PhoneInputBinding, v: View) {
            it2.etInputPhone.setText("")
        }

        /** 华为登录点击监听 */
        private fun onHuaweiLoginClick(self: PlPhoneInputFrag, v: View) {
            // When mShowPrivateDialogForHuawei is false, the callback fires without checking
            // consent. Otherwise a user who has not agreed gets a PrivacyDialog carrying
            // FragmentActionLambda(self, 0).
            if (PhoneLoginHelper.mShowPrivateDialogForHuawei) {
                if (self.privacyAgreed) {
                    PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
                } else {
                    PrivacyDialog(self.requireContext(), FragmentActionLambda(self, 0)).show()
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
            }
        }

        /** 关闭处理 */
        private fun onCloseClick(self: PlPhoneInputFrag, v: View) {
            // The onClose callback runs before the activity finishes; an exception from either
            // step is swallowed.
            try {
                PhoneLoginHelper.mPlCallback?.onClose("sms_login")
                self.requireActivity().finish()
            } catch (_: Exception) {
            }
        }

        /** 切换隐私条款同意状态 */
        private fun toggleAgree(self: PlPhoneInputFrag, v: View) {
            // The view's selected state is the source of truth; the fragment flag and the shared
            // helper state are copied from it.
            v.isSelected = !v.isSelected
            self.privacyAgreed = v.isSelected
            PhoneLoginHelper.smsPrivacyState = self.privacyAgreed
        }

        /** 获取验证码点击监听 */
        private fun onGetPhoneClick(b: PhoneInputBinding, self: PlPhoneInputFrag, v: View) {
            try {
                // Checks the checkbox's selected state rather than privacyAgreed; toggleAgree and
                // setupAgreementState keep the two equal.
                if (b.multipleIvAgree.isSelected) {
                    self.requestSmsCode()
                } else {
                    // 展示隐私弹窗 进行用户同意
                    PrivacyDialog(self.requireContext(), PhoneInputLambda(self, 0)).show()
                }
            } catch (_: Exception) {
            }
        }

        // insets
        @JvmStatic fun onApplyInsets(self: PlPhoneInputFrag, v: PhoneInputBinding, v1: View, i2: WindowInsetsCompat): WindowInsetsCompat {
            // A hidden keyboard reports 0, which makes shiftButtonForKeyboard reset the
            // translation. The insets are returned unconsumed.
            val keyboardBottom: Int = if (i2.isVisible(WindowInsetsCompat.Type.ime())) {
                i2.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                0
            }
            shiftButtonForKeyboard(v, keyboardBottom)
            return i2
        }

        /**
         * Phone path: the height comes from the KeyboardUtils listener, and nothing happens once
         * the binding is gone.
         */
        @JvmStatic fun onKeyboardHeightChanged(self: PlPhoneInputFrag, h: Int) {
            self.binding?.let { b -> shiftButtonForKeyboard(b, h) }
        }

        /** 键盘遮挡按钮时上移输入区域 */
        private fun shiftButtonForKeyboard(b: PhoneInputBinding, h: Int) {
            AppLog2.log("PhoneLoginHelper", "phone-k-height:$h")
            // The button position is in window coordinates and is compared against the root height
            // minus the keyboard height.
            val rootHeight = b.rootLayout.height
            val arr = IntArray(2)
            val btn = b.btnGetPhone
            btn.getLocationInWindow(arr)
            val btnHeight = btn.height
            AppLog2.log("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:$btnHeight")
            AppLog2.log("PhoneLoginHelper", "phone-btn-top:${arr[1]}")
            val llParent = b.llPhoneParent
            // Example: root 2000, keyboard 800 gives a visible height of 1200. A button top of
            // 1150 plus height 120 gives 1270 > 1200, so llPhoneParent moves up by 70. If the
            // button already fits, the previous translation is left as is; a height of 0 or less
            // resets it to 0.
            if (h > 0) {
                val kHeight = rootHeight - h
                val distance = btnHeight + arr[1]
                AppLog2.log("PhoneLoginHelper", "phone-kHeight:$kHeight -- btnDistance:$distance")
                if (distance > kHeight) {
                    val offset = distance - kHeight
                    llParent.translationY = -offset.toFloat()
                }
            } else {
                llParent.translationY = 0F
            }
        }
    }
}
