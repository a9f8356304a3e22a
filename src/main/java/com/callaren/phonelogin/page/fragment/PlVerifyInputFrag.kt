/*
 * Runs the screen where a user enters the verification code sent to a phone number. onCreateView
 * binds the layout, and onViewCreated styles the views from an optional styled attribute set,
 * starts the resend countdown, and wires the input filters and click handlers. It then adjusts the
 * layout for the keyboard and the screen size. Submit and resend each launch a coroutine on
 * lifecycleScope with the formatted phone number. Tablets size the panel from areaHeight,
 * measuring it first if it is still zero, while other devices shift the panel up so the submit
 * button stays above the keyboard.
 */
package com.callaren.phonelogin.page.fragment

import support.AnalyticsGate
import phonelogin.ui.ClearDialogListener
import phonelogin.ui.AppLog2
import phonelogin.ui.BlankSpaceInputFilter
import phonelogin.ui.ButtonEnableWatcher
import support.CountdownFinishedHandler
import phonelogin.ui.CountdownTextSetter
import phonelogin.ui.CountdownTextUpdater
import phonelogin.ui.DeviceUtils
import phonelogin.ui.DisplayUtil
import phonelogin.ui.ExtraPhoneLambda
import phonelogin.ui.KeyboardUtils
import phonelogin.ui.LoadingDialog
import phonelogin.ui.NetworkStatus
import phonelogin.ui.submitVerify
import phonelogin.ui.VerifyInputHost
import phonelogin.ui.VerifyInputLayoutListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean

/**
 * The fragment instance outlives its views, so these fields survive view recreation. onViewCreated
 * rewrites retryTime and both resource ids, but nothing here resets areaHeight.
 */
class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Null until onCreateView runs. Every view access goes through a safe call, so calls made
     * before then do nothing.
     */
    private var binding: VerifyInputHost? = null
    /**
     * Held so that onDestroyView can remove the same watcher instance that onViewCreated added.
     */
    private var phoneTextWatcher: ButtonEnableWatcher? = null
    /**
     * Built on the first showLoading and dropped by hideLoading, so each show after a hide creates
     * a new dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Both ids stay null until onViewCreated picks them from styled attributes or from the
     * built-in string defaults.
     */
    internal var retryTextResId: Int? = null
    internal var retryEndTextResId: Int? = null
    /**
     * Zero means the input area has not been measured yet. In that case tablets attach
     * VerifyInputLayoutListener instead of calling updateLayoutHeights directly.
     */
    @JvmField var areaHeight = 0
    /**
     * Length of the resend wait in seconds, overwritten by pn_verify_retry_time. Countdowns start
     * one below it, so 120 runs from 119 down to 1.
     */
    internal var retryTime = 120

    /**
     * Resolved on first access, which happens when onViewCreated masks the number.
     */
    private val phoneNumber: String by lazy(ExtraPhoneLambda(this))

    /**
     * Emits time, time-1, down to 1, waiting one second after each value, and passes each value to
     * next. start gets the launching scope before the first emission. onCompletion also runs on
     * cancellation, so end fires when the lifecycle ends as well. If time is 0 or below, nothing
     * is emitted and start and end run back to back.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        lifecycleScope.launch {
            flow {
                for (second in time downTo 1) {
                    emit(second)
                    delay(1000)
                }
            }.onStart {
                start(this@launch)
            }.onCompletion {
                end()
            }.collect {
                next(it)
            }
        }
    }

    /**
     * requireActivity throws when the fragment is detached. The catch then returns without showing
     * anything.
     */
    internal fun showLoading() {
        try {
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback
            // Reuses an existing dialog, so repeated calls show one dialog rather than stacking
            // new ones.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing harmful when no dialog exists, because the dismiss uses a safe call.
     */
    internal fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Starts the same countdown that onViewCreated starts, again from retryTime - 1. It does
     * nothing when the binding is gone.
     */
    internal fun startVerifyCountDown() {
        binding?.tvResetGetVerify?.let { verifyView ->
            countDown(
                time = retryTime - 1,
                start = CountdownTextUpdater(verifyView, this@PlVerifyInputFrag),
                end = CountdownFinishedHandler(verifyView, this@PlVerifyInputFrag),
                next = CountdownTextSetter(verifyView, this@PlVerifyInputFrag)
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val context = requireContext()
        // Only tablets resize here. The other case is handled by shifting the panel for the
        // keyboard instead.
        if (DeviceUtils.isTablet(context)) {
            binding?.let {
                AppLog2.log("PhoneLoginHelper", "mAreaH:$areaHeight")
                if (areaHeight == 0) {
                    val layoutListener = VerifyInputLayoutListener(this@PlVerifyInputFrag, it)
                    it.llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                } else {
                    updateLayoutHeights(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        val bind = VerifyInputHost.bind(view)
        binding = bind
        return bind.root
    }

    override fun onDestroyView() {
        // Removes the watcher instance saved in onViewCreated. binding itself is not cleared here.
        binding?.apply {
            etInputVerify.removeTextChangedListener(phoneTextWatcher)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PhoneLoginHelper.mPlCallback
        // typed is null if obtaining the attributes throws. Every styling step below then keeps
        // the layout's own values through the safe calls.
        val typed = try {
            requireContext().obtainStyledAttributes(PhoneLoginHelper.mVerifyStyleRes, R.styleable.VerifyPage)
        } catch (e: Exception) {
            null
        }

        binding?.apply {
            val backDrawable = typed?.getDrawable(R.styleable.VerifyPage_pn_back_icon)
            backDrawable?.let {
                ivClose.setImageDrawable(it)
            }

            val titleNameStr = typed?.getString(R.styleable.VerifyPage_pn_title_name)
            if (!titleNameStr.isNullOrBlank()) {
                tvTitle.text = titleNameStr
            }

            val titleColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_title_color)
            titleColor?.let {
                tvTitle.setTextColor(it)
            }

            val titleInfoColor =
                typed?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)
            if (titleInfoColor != null) {
                tvPhoneInfo.setTextColor(titleInfoColor)
            }

            val inputTextHint = typed?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
            if (!inputTextHint.isNullOrBlank()) {
                etInputVerify.hint = inputTextHint
            }

            val inputTextHintColor =
                typed?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
            if (inputTextHintColor != null) {
                etInputVerify.setHintTextColor(inputTextHintColor)
            }

            // getDimension returns pixels, so the 14dp default is converted first and the size is
            // applied with COMPLEX_UNIT_PX.
            val inputTextSize = typed?.getDimension(
                R.styleable.VerifyPage_pn_input_text_size, DisplayUtil.dpToPx(14f).toFloat()
            )
            inputTextSize?.let {
                etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

            val inputTextColor = typed?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
            if (inputTextColor != null) {
                etInputVerify.setTextColor(inputTextColor)
            }

            val inputAreaBg = typed?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
            if (inputAreaBg != null) {
                llInputArea.background = inputAreaBg
            }

            // The attribute default covers a missing attribute, and the elvis covers a null typed,
            // so retryText is always a real string id.
            val retryText = typed?.getResourceId(R.styleable.VerifyPage_pn_verify_retry_text , R.string.str_pl_count_time_reset) ?: R.string.str_pl_count_time_reset
            retryTextResId = retryText
            val retryEndText = typed?.getResourceId(R.styleable.VerifyPage_pn_verify_retry_end_text , R.string.str_pl_et_phone_code_text) ?: R.string.str_pl_et_phone_code_text
            retryEndTextResId = retryEndText
            // Before the countdown callbacks run, the resend view shows the end text.
            tvResetGetVerify.text = getString(retryEndText)

            val retryTextSize = typed?.getDimension(R.styleable.VerifyPage_pn_verify_retry_text_size, DisplayUtil.dpToPx(14f).toFloat())
            retryTextSize?.let {
                tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

            val retryTextColor =
                typed?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)
            if (retryTextColor != null) {
                tvResetGetVerify.setTextColor(retryTextColor)
            }

            // Read before the countdown below starts, so a configured value of 60 makes it count
            // from 59.
            retryTime = typed?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120) ?: 120

            val buttonTextStr = typed?.getString(R.styleable.VerifyPage_pn_button_text)
            if (!buttonTextStr.isNullOrBlank()) {
                btnGetSubmit.text = buttonTextStr
            }

            val buttonTextSize =
                typed?.getDimension(
                    R.styleable.VerifyPage_pn_button_text_size,
                    DisplayUtil.dpToPx(16f).toFloat()
                )
            if (buttonTextSize != null) {
                btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
            }

            val buttonTextColor =
                typed?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)
            if (buttonTextColor != null) {
                btnGetSubmit.setTextColor(buttonTextColor)
            }

            val buttonBg = typed?.getDrawable(R.styleable.VerifyPage_pn_button_bg)
            if (buttonBg != null) {
                btnGetSubmit.background = buttonBg
            }

            // 页面打开即开始重发倒计时
            binding?.tvResetGetVerify?.let { verifyView ->
                countDown(
                    time = retryTime - 1,
                    start = CountdownTextUpdater(verifyView, this@PlVerifyInputFrag),
                    end = CountdownFinishedHandler(verifyView, this@PlVerifyInputFrag),
                    next = CountdownTextSetter(verifyView, this@PlVerifyInputFrag)
                )
            }

            // Inside apply, this is the binding, so the watcher gets the whole view set rather
            // than the fragment.
            phoneTextWatcher = ButtonEnableWatcher(this)
            etInputVerify.addTextChangedListener(phoneTextWatcher)

            val existingFilters = etInputVerify.filters
            // Copies the existing filters, such as a layout length limit, so that adding the
            // blank-space filter keeps them.
            val listFilters = arrayListOf(*existingFilters)
            listFilters.add(BlankSpaceInputFilter())
            etInputVerify.filters = listFilters.toTypedArray()

            // The pattern matches 3, 4 and 4 digits and keeps groups one and three, so 13812345678
            // becomes 138****5678. The pattern is unanchored, so strings with fewer than 11 digits
            // in a row stay unchanged.
            val regResStr = "(\\d{3})\\d{4}(\\d{4})"
            val phone = phoneNumber.replace(regResStr.toRegex(), "$1****$2")

            // s is null only when typed is null, and then tvPhoneInfo keeps its layout text. The
            // chosen string must accept one format argument for the masked number.
            val s = typed?.getResourceId(R.styleable.VerifyPage_pn_title_info_text, R.string.str_pl_code_verify_phone_text)
            if (s != null) {
                val hintText = getString(s, "$phone")
                tvPhoneInfo.text = hintText
            }

            ivClose.setOnClickListener { view ->
                onBackClick(view)
            }

            btnGetSubmit.setOnClickListener { view ->
                onGetVerifyClick(view)
            }

            tvResetGetVerify.setOnClickListener { view ->
                onResendClick(view)
            }
        }

        // Runs after the views are styled, so the keyboard handling measures their final sizes.
        setupInsetsListener()

        val context = requireContext()
        if (DeviceUtils.isTablet(context)) {
            binding?.let {
                AppLog2.log("PhoneLoginHelper", "mAreaH:$areaHeight")
                if (areaHeight == 0) {
                    val layoutListener = VerifyInputLayoutListener(this@PlVerifyInputFrag, it)
                    it.llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                } else {
                    updateLayoutHeights(it)
                }
            }
        }

        // Recycled only after the last attribute read above.
        typed?.recycle()
    }

    /**
     * findNavController throws outside a navigation host. The catch turns that into a no-op.
     */
    fun onBackClick(view: View) {
        try {
            val navController = findNavController()
            navController.popBackStack()
        } catch (e: Exception) {
        }
    }

    /**
     * areaCode holds the text typed into etInputVerify. The method returns early when that text is
     * blank or when formatPhone gives null or blank. Network state is only logged and never blocks
     * the submit.
     */
    fun onGetVerifyClick(view: View) {
        val areaCode = binding?.etInputVerify?.text?.toString() ?: ""
        val entry = ClearDialogListener.formatPhone(phoneNumber)
        if (areaCode.isBlank() || entry.isNullOrBlank()) {
            return
        }
        AppLog2.log(
            "PhoneLoginHelper",
            "netState:${NetworkStatus.instance.value.connected}"
        )
        // The submit runs in a coroutine tied to the fragment lifecycle, so it is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch { submitVerify(this@PlVerifyInputFrag, entry, areaCode) }
    }

    /**
     * Unlike submit, there is no blank check here. entry is passed as is to AnalyticsGate, which
     * serves as the coroutine body.
     */
    fun onResendClick(view: View) {
        AppLog2.log("PhoneLoginHelper", "phone:$phoneNumber")
        val entry = ClearDialogListener.formatPhone(phoneNumber)
        AppLog2.log(
            "PhoneLoginHelper",
            "entry:\n$entry\n"
        )
        AppLog2.log("PhoneLoginHelper", "netState:${NetworkStatus.instance.value.connected}")
        lifecycleScope.launch(block = AnalyticsGate(this@PlVerifyInputFrag, entry))
    }

    /**
     * Tablets react to window insets on the root view. Other devices use a keyboard listener on
     * the activity window, detaching any existing one first before attaching the new one.
     */
    private fun setupInsetsListener() {
        val activity = requireActivity()
        if (DeviceUtils.isTablet(activity)) {
            binding?.let {
                // Returns the insets unconsumed, so child views still receive them.
                val insetsListener = OnApplyWindowInsetsListener { _, windowInsetsCompat ->
                    onApplyInsets(it, windowInsetsCompat)
                    windowInsetsCompat
                }
                ViewCompat.setOnApplyWindowInsetsListener(it.root, insetsListener)
            }
        } else {
            val window = requireActivity().window
            KeyboardUtils.detachKeyboardListener(window)
            KeyboardUtils.attachKeyboardListener(requireActivity().window) { imeHeightDifference ->
                onImeInsetChanged(imeHeightDifference)
            }
        }
    }

    private fun onApplyInsets(
        t0: VerifyInputHost,
        windowInsetsCompat: WindowInsetsCompat
    ) {
        // A hidden keyboard reports height 0, which makes translateForIme reset the translation.
        val imeHeight = if (windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime())) {
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        } else {
            0
        }
        translateForIme(t0, imeHeight)
    }

    fun onImeInsetChanged(imeHeightDifference: Int) {
        binding?.let { t0 ->
            translateForIme(t0, imeHeightDifference)
        }
    }

    /**
     * Visible height is hideBordView's height minus the keyboard height, and the button's bottom
     * is its window top plus its height. When the bottom lies below the visible area,
     * llVerifyParent moves up by the overlap. For example, a 2000px root with an 800px keyboard
     * leaves 1200px; a button at 1150px that is 100px tall ends at 1250px, so the panel shifts by
     * -50px. If the button already fits, the translation is left as it is.
     */
    private fun translateForIme(t0: VerifyInputHost, imeHeight: Int) {
        AppLog2.log("PhoneLoginHelper", "height:$imeHeight")
        val rootHeight = t0.hideBordView.height
        val rootLoc = IntArray(2)
        t0.btnGetSubmit.getLocationInWindow(rootLoc)
        val btnHeight = t0.btnGetSubmit.height
        AppLog2.log("PhoneLoginHelper", "rootHeight:$rootHeight -- btnHeight:$btnHeight")
        AppLog2.log("PhoneLoginHelper", "top:${rootLoc[1]}")
        val view = t0.llVerifyParent

        if (imeHeight > 0) {
            val kHeight = rootHeight - imeHeight
            val btnDistance = btnHeight + rootLoc[1]
            AppLog2.log("PhoneLoginHelper", "kHeight:$kHeight -- btnDistance:$btnDistance")
            if (btnDistance > kHeight) {
                val diff = btnDistance - kHeight
                val translation = -diff.toFloat()
                view.translationY = translation
            }
        } else {
            view.translationY = 0f
        }
    }

    /**
     * Compares the display height with 458dp. Taller displays get a fixed 458dp panel and a 200dp
     * spacer. Shorter ones use the measured areaHeight for the panel and half of it for
     * viewHolder, truncated, so 801px gives a 400px spacer.
     */
    fun updateLayoutHeights(t0: VerifyInputHost) {
        val maxHeight = DisplayUtil.dpToPx(458f)
        val bottomHeight = DisplayUtil.dpToPx(200f)
        val windowManager =
            requireActivity().applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val totalH = metrics.heightPixels
        AppLog2.log("PhoneLoginHelper", "totalH:$totalH")
        if (totalH > maxHeight) {
            t0.llVerifyParent.apply {
                // Changes the height on the existing params and assigns them back, so the view
                // requests a new layout.
                val lp = layoutParams as ViewGroup.LayoutParams
                lp.height = maxHeight
                layoutParams = lp
            }
            t0.viewHolder.apply {
                val lp = layoutParams as ViewGroup.LayoutParams
                lp.height = bottomHeight
                layoutParams = lp
            }
        } else {
            t0.llVerifyParent.apply {
                val lp = layoutParams as ViewGroup.LayoutParams
                lp.height = areaHeight
                layoutParams = lp
            }
            t0.viewHolder.apply {
                val lp = layoutParams as ViewGroup.LayoutParams
                lp.height = (areaHeight / 2f).toInt()
                layoutParams = lp
            }
        }
    }

    companion object {

        const val EXTRA_PHONE = "extra_phone"
    }
}
