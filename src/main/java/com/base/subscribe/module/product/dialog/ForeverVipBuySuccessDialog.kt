/*
 * Shows a non-cancelable success dialog with a title, one button and a looping Lottie animation,
 * all styled from theme attributes. The fragment lifecycle sets the order: onCreate reads the
 * attributes of themeStyle into private fields, and then onCreateDialog inflates the layout and
 * applies those fields to the views and the window. Callers create it with newInstance and open it
 * with showDialog, which stores the button callback.
 */
package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.R
import phonelogin.ui.DensityUtil

@Keep
class ForeverVipBuySuccessDialog : DialogFragment() {
    /**
     * Read only in onCreate, so a new value must be set before the dialog is shown to have any
     * effect.
     */
    var themeStyle: Int = R.style.SubSuccessDialog
    private var mListener: (() -> Unit)? = null
    private var lottieRes = DEFAULT_BUTTON_LOTTIE
    private var titleColor = Color.BLACK
    private var buttonTextColor = Color.BLACK
    /**
     * Stays null when no theme is available, because the blue fallback is applied only when the
     * attributes are obtained.
     */
    private var buttonBackground: Drawable? = null
    /**
     * The fragment's dialog is null until onCreateDialog runs, so an instance that was never shown
     * reports false.
     */
    private fun isShowing(): Boolean {
        val dialog = dialog
        return dialog != null && dialog.isShowing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.SubDialogStyle
        )
        initThemeStyle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs after onCreate, so the colors, drawable and animation name read from the theme are
        // already set when the views are bound.
        initMyDialog(dialog)
        return dialog
    }

    private fun initMyDialog(dialog: Dialog?) {
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            // DialogFragment applies its own cancelable flag to the dialog, so the flag is cleared
            // here too to keep back presses from closing it.
            isCancelable = false
            it.setContentView(R.layout.dialog_forever_vip_buy_sunccess_layout)
            initViews(it)
            it.window?.apply {
                val params = this.attributes
                this.setDimAmount(0.6f)
                this.setGravity(Gravity.CENTER)
                this.statusBarColor = Color.TRANSPARENT
                // The 100 dp bottom padding on the centered window lifts the content above the
                // middle of the screen.
                this.decorView.setPadding(0, 0, 0, DensityUtil.dpToPx(100))
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                this.attributes = params
                this.setWindowAnimations(R.style.show_bottom_in_out)
            }
        }
    }

    private fun initThemeStyle() {
        val typedArray: TypedArray? =
            context?.theme?.obtainStyledAttributes(themeStyle, R.styleable.SubSuccessDialog)
        if (typedArray != null) {
            lottieRes =
                typedArray.getString(
                    R.styleable.SubSuccessDialog_lottieRes
                ) ?: DEFAULT_BUTTON_LOTTIE
            // An attribute that is present but blank, such as a string of spaces, also falls back
            // to the bundled animation file.
            if (lottieRes.isBlank()) {
                lottieRes = DEFAULT_BUTTON_LOTTIE
            }
            titleColor = typedArray.getColor(
                R.styleable.SubSuccessDialog_titleColor,
                Color.BLACK
            )
            buttonBackground = typedArray.getDrawable(
                R.styleable.SubSuccessDialog_buttonBackground
            ) ?: ColorDrawable(
                Color.BLUE
            )
            buttonTextColor = typedArray.getColor(
                R.styleable.SubSuccessDialog_buttonTextColor,
                Color.WHITE
            )
        }
        typedArray?.recycle()
    }

    fun showDialog(
        manager: FragmentManager,
        listener: () -> Unit
    ) {
        // show commits a fragment transaction, which would throw once the manager's state is
        // saved, so the call is skipped instead.
        if (manager.isStateSaved) return
        // Stops a second show while this instance's dialog is already on screen, and leaves the
        // stored listener unchanged.
        if (isShowing()) return
        mListener = listener
        show(manager, ForeverVipBuySuccessDialog::class.java.simpleName)
    }

    private fun initViews(it: Dialog) {
        it.findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_tv_title).setTextColor(
            titleColor
        )

        it.findViewById<AppCompatTextView>(R.id.hello_forever_vip_buy_success_bt).apply {
            setTextColor(buttonTextColor)
            background = buttonBackground
            setOnClickListener {
                dismiss()
                mListener?.invoke()
            }
        }

        it.findViewById<LottieAnimationView>(R.id.foreverVipSuccessLottie).apply {
            // The name is loaded as an asset file and played in an endless loop.
            setAnimation(lottieRes)
            //设置是否循环播放 -1代表无限循环
            repeatCount = -1
            //开始执行动画
            playAnimation()
        }
    }

    @Keep
    companion object {
        private const val DEFAULT_BUTTON_LOTTIE = "lottie_vip_bug_success.json"
        fun newInstance(): ForeverVipBuySuccessDialog = ForeverVipBuySuccessDialog().apply {
            arguments = Bundle()
        }
    }
}
