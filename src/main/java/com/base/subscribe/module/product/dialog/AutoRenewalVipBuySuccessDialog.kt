/*
 * Displays a dialog fragment after a purchase. It has a looping Lottie animation, an info line
 * with the VIP expiry date, a link to notification settings and a close button. onCreate reads
 * styling from themeStyle into fields. onCreateDialog then builds the window and views from those
 * fields through initMyDialog and initViews, so themeStyle must be set before the fragment is
 * created. showDialog stores the listener that the close button runs after dismissing. onResume
 * hides the settings link whenever notifications are enabled.
 */
package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.subscribe.ui2.TimeFormatter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.R
import com.base.subscribe.UserManager
import phonelogin.ui.DensityUtil
import phonelogin.ui.KeyboardUtils

@Keep
class AutoRenewalVipBuySuccessDialog : DialogFragment() {

    @Keep
    companion object {
        /**
         * This asset is used when the theme gives no lottieRes or a blank one.
         */
        private const val DEFAULT_BUTTON_LOTTIE = "lottie_vip_bug_success.json"
        /**
         * The arguments bundle stays empty, and nothing here reads it back.
         */
        fun newInstance(): AutoRenewalVipBuySuccessDialog {
            val args = Bundle()

            val fragment = AutoRenewalVipBuySuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var mTvGoOpened: AppCompatTextView? = null
    /**
     * This is set when the settings link is tapped and cleared in onResume only once notifications
     * are enabled.
     */
    private var mIsGoSettingClick = false

    /**
     * The style is read in onCreate, so changes made afterwards are not applied.
     */
    var themeStyle = R.style.SubSuccessDialog
    private var lottieRes = DEFAULT_BUTTON_LOTTIE

    private var titleColor = -16777216
    private var contentColor = -16777216
    private var openTextColor = -16777216
    private var buttonTextColor = -16777216

    private var openDrawable: Drawable? = null
    private var buttonBackground: Drawable? = null
    /**
     * The listener is set only through showDialog and invoked by the close button after dismiss.
     */
    private var mListener: (() -> Unit)? = null

    private fun initMyDialog(dialog: Dialog?) {
        if (dialog != null) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // The fragment's own flag is cleared as well, because DialogFragment applies its
            // cancelable setting to its dialog.
            isCancelable = false
            // The content view must be set before initViews, which finds its views through the
            // dialog.
            dialog.setContentView(R.layout.dialog_auto_vip_buy_sunccess_layout)
            initViews(dialog)
            dialog.window?.setDimAmount(0.6f)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.statusBarColor = Color.TRANSPARENT
            // The decor view gets 100 dp of bottom padding, converted to pixels by DensityUtil.
            dialog.window?.decorView?.setPadding(0, 0, 0, DensityUtil.dpToPx(100))
            val params = dialog.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params
            dialog.window?.setWindowAnimations(R.style.show_bottom_in_out)
        }
    }

    private fun initThemeStyle() {
        val context = context
        val typedArray = context?.theme?.obtainStyledAttributes(themeStyle, R.styleable.SubSuccessDialog)
        typedArray?.apply {
            // getString returns null when the attribute is unset, and a blank value is also
            // replaced by the default.
            lottieRes = getString(R.styleable.SubSuccessDialog_lottieRes) ?: DEFAULT_BUTTON_LOTTIE
            if (lottieRes.isBlank()) {
                lottieRes = DEFAULT_BUTTON_LOTTIE
            }
            titleColor = getColor(R.styleable.SubSuccessDialog_titleColor, -16777216)
            contentColor = getColor(R.styleable.SubSuccessDialog_contentColor, -16777216)
            openTextColor = getColor(R.styleable.SubSuccessDialog_openTextColor, -16777216)
            // Missing drawables fall back to ic_arrow_right and a ColorDrawable. The context!!
            // holds because typedArray is non-null only when context was.
            openDrawable = getDrawable(R.styleable.SubSuccessDialog_openDrawable)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_arrow_right)
            buttonBackground = getDrawable(R.styleable.SubSuccessDialog_buttonBackground)
                ?: ColorDrawable(-16776961)
            buttonTextColor = getColor(R.styleable.SubSuccessDialog_buttonTextColor, -1)
        }
        typedArray?.recycle()
    }

    private fun initViews(dialog: Dialog) {
        val btnClose = dialog.findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_bt)
        btnClose.setTextColor(buttonTextColor)
        btnClose.background = buttonBackground
        btnClose.setOnClickListener(onDismissClick())
        val tvInfo = dialog.findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_tv_info)
        // The expiry timestamp from UserManager is formatted as yyyy-MM-dd and inserted into
        // str_auto_vip_buy_success_info.
        val vipExpireDate = TimeFormatter.format("yyyy-MM-dd", UserManager.vipExpireTimeTimestamp())
        val str = context?.resources?.getString(R.string.str_auto_vip_buy_success_info, vipExpireDate)
        tvInfo.text = str
        tvInfo.setTextColor(contentColor)
        // The link is kept in a field so that onResume can toggle its visibility.
        mTvGoOpened = dialog.findViewById(R.id.auto_vip_buy_success_tv_go_opened)
        mTvGoOpened?.setTextColor(openTextColor)
        // openDrawable fills only the right-hand compound slot.
        mTvGoOpened?.setCompoundDrawablesWithIntrinsicBounds(null, null, openDrawable, null)
        mTvGoOpened?.setOnClickListener(onGoSettingClick())
        val autoVipBuySuccessLottieAnimationView =
            dialog.findViewById<LottieAnimationView>(R.id.autoVipBuySuccessLottie)
        autoVipBuySuccessLottieAnimationView.setAnimation(lottieRes)
        // The animation repeats indefinitely.
        autoVipBuySuccessLottieAnimationView.repeatCount = LottieDrawable.INFINITE
        autoVipBuySuccessLottieAnimationView.playAnimation()
    }

    private fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before onCreateDialog. Style 0 is DialogFragment.STYLE_NORMAL, and
        // SubDialogStyle supplies the theme.
        setStyle(0, R.style.SubDialogStyle)
        // Runs here so the styling fields are filled before onCreateDialog reads them.
        initThemeStyle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        initMyDialog(dialog)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            val isNormalState = NotificationManagerCompat.from(it).areNotificationsEnabled()
            // This is re-checked on every resume, so returning from settings with notifications
            // enabled hides the link.
            mTvGoOpened?.visibility = if (isNormalState) View.GONE else View.VISIBLE
            if (mIsGoSettingClick && isNormalState) {
                mIsGoSettingClick = false
            }
        }
    }

    fun showDialog(manager: FragmentManager, listener: () -> Unit) {
        // Showing is skipped after state is saved, because show commits a fragment transaction
        // that throws in that state.
        if (manager.isStateSaved) {
            return
        }
        // A call made while the dialog is already showing is ignored and keeps the earlier
        // listener.
        if (isShowing()) {
            return
        }
        this.mListener = listener
        show(manager, "ForeverVipBuySuccessDialog")
    }

    /**
     * Returns a click listener lambda that requests dismissal before invoking the listener.
     */
    private fun onDismissClick() = fun(_: View) {
        dismiss()
        mListener?.invoke()
    }

    private fun onGoSettingClick() = fun(view: View) {
        mIsGoSettingClick = true
        // The flag is set before leaving for settings so that onResume can clear it on return.
        KeyboardUtils.openNotificationSettings(view.context)
    }
}
