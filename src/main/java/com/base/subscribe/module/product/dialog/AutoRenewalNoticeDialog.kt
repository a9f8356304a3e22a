/*
 * Shows a notice dialog that cannot be cancelled and closes only through its confirm button.
 * onCreate sets the bound layout and reads styling from themeStyle with initThemeStyle. It then
 * applies that styling with setType, so initThemeStyle must run first because setType only copies
 * the fields it filled. A themeStyle change takes effect only if made before onCreate.
 */
package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import app.subscribe.ui2.AutoRenewalNoticeBinding
import app.subscribe.ui2.AutoRenewalNoticeBindingFactory
import app.subscribe.ui2.AutoRenewalNoticeDismiss
import app.util.click as bind
import com.base.subscribe.R

@Keep
class AutoRenewalNoticeDialog : Dialog {
    private var background: Drawable? = null
    private var buttonBackground: Drawable? = null
    var themeStyle = R.style.AutoRenewalNoticeDialog

    private var titleColor = -16777216
    private var contentColor = -16777216
    private var buttonTextColor = -16777216

    /**
     * The binding is created by AutoRenewalNoticeBindingFactory on first access, which is the
     * setContentView call in onCreate.
     */
    val viewBinding: AutoRenewalNoticeBinding by lazy(
        AutoRenewalNoticeBindingFactory(this)
    )

    private fun initThemeStyle() {
        val context: Context? = context
        // A null context or theme skips the whole block and leaves every field at its initial
        // value.
        val typedArray = context?.theme?.obtainStyledAttributes(themeStyle, R.styleable.AutoRenewalNoticeDialog)
        typedArray?.apply {
            // An unset background falls back to bg_white_radius_16. Unset colors fall back to the
            // same defaults the fields start with. The context!! holds because typedArray is
            // non-null only when context was.
            background = getDrawable(R.styleable.AutoRenewalNoticeDialog_background)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.bg_white_radius_16)
            titleColor = getColor(R.styleable.AutoRenewalNoticeDialog_titleColor, -16777216)
            contentColor = getColor(R.styleable.AutoRenewalNoticeDialog_contentColor, -16777216)
            buttonBackground = getDrawable(R.styleable.AutoRenewalNoticeDialog_buttonBackground)
                ?: ColorDrawable(-16776961)
            buttonTextColor = getColor(R.styleable.AutoRenewalNoticeDialog_buttonTextColor, -1)
        }
        // Recycling has to come after every read from the TypedArray.
        typedArray?.recycle()
    }

    private fun setType() {
        viewBinding.content.background = background
        viewBinding.title.setTextColor(titleColor)
        viewBinding.msg.setTextColor(contentColor)
        viewBinding.confirm.background = buttonBackground
        viewBinding.confirm.setTextColor(buttonTextColor)
    }

    constructor(context: Context) : super(context, R.style.SubDialogStyle)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initThemeStyle()
        // set cancelable, can't dismiss
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let { window ->
            val layoutParams = window.attributes
            // Only the width is forced to MATCH_PARENT, and the other window attributes are
            // written back as they were.
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
        setType()
        viewBinding.confirm.apply {
            // The confirm click is bound to an AutoRenewalNoticeDismiss built with this dialog.
            bind(AutoRenewalNoticeDismiss(this@AutoRenewalNoticeDialog))
        }
    }
}
