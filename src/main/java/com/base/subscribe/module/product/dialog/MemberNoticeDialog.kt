/*
 * Builds a full-width notice dialog for a ProductEntity. Its look comes from the attributes of
 * themeStyle, and its bottom tip depends on the product type. onCreate sets the content from the
 * lazy binding, reads the theme into the fields, styles the views, wires the two buttons and then
 * fills the tip. Subscription products with a non-zero subscribe price hand the tip to
 * PaySdkManager.getAutoSubPrice with a MemberNoticeTextBinder, and all others get a fixed text
 * with a clickable protocol link.
 */
package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui2.MemberNoticeBindingFactory
import app.subscribe.ui2.MemberNoticeTextBinder
import app.subscribe.ui2.MemberProtocolClickListener2

class MemberNoticeDialog(
    context: Context,
    val product: ProductEntity,
    val onBtnClick: (() -> Unit)?
) : Dialog(context, R.style.SubDialogStyle) {
    var closeIcon: Drawable? = null
    var background: Drawable? = null
    var buttonBackground: Drawable? = null

    /**
     * Created on first access, which is the setContentView call in onCreate.
     */
    val viewBinding by lazy(MemberNoticeBindingFactory(this))

    /**
     * Read only in onCreate, so it must be changed before the dialog is first shown.
     */
    var themeStyle = R.style.MemberNoticeDialog
    private var titleColor = Color.BLACK
    /**
     * Overwritten in onCreate by the theme value or its default, so a value set earlier does not
     * survive.
     */
    var subLinkSpanColor = 0xFF0660FC.toInt()
    private var subProtocolTextColor = 0xFF7E7975.toInt()
    private var buttonTextColor = Color.BLACK
    var vipServiceProtocol = ""
    var vipRenewalProtocol = ""
    fun getString(@StringRes res: Int): String = context.getString(res)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Inside this apply block, getString, getColor and getDrawable resolve to TypedArray
        // methods, while background and the other assigned fields are the dialog's own properties.
        context.theme.obtainStyledAttributes(
            themeStyle,
            R.styleable.ProtocolDialogTheme
        ).apply {
            closeIcon =
                getDrawable(
                    R.styleable.ProtocolDialogTheme_closeIcon
                ) ?: AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_dialog_close
                )
            background = getDrawable(
                R.styleable.ProtocolDialogTheme_background
            ) ?: AppCompatResources.getDrawable(
                context,
                R.drawable.bg_white_radius_16
            )
            titleColor = getColor(
                R.styleable.ProtocolDialogTheme_titleColor,
                Color.BLACK
            )
            subLinkSpanColor = getColor(
                R.styleable.ProtocolDialogTheme_subLinkSpanColor,
                Color.parseColor("#FF0660FC")
            )
            subProtocolTextColor = getColor(
                R.styleable.ProtocolDialogTheme_subProtocolTextColor,
                Color.parseColor("#FF7E7975")
            )
            buttonBackground = getDrawable(
                R.styleable.ProtocolDialogTheme_buttonBackground
            ) ?: ColorDrawable(
                Color.WHITE
            )
            buttonTextColor = getColor(
                R.styleable.ProtocolDialogTheme_buttonTextColor,
                Color.BLACK
            )
            // Missing protocol attributes leave these fields as empty strings.
            vipServiceProtocol = getString(
                R.styleable.ProtocolDialogTheme_vipServiceProtocol
            ) ?: ""

            vipRenewalProtocol = getString(
                R.styleable.ProtocolDialogTheme_vipRenewalProtocol
            ) ?: ""
            recycle()
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setWindowAnimations(R.style.show_bottom_in_out)
            // Reassigning the modified attributes is what makes the window apply the full width.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        viewBinding.apply {
            contentContainer.background = background
            btnClose.setImageDrawable(closeIcon)
            describeTitle.setTextColor(titleColor)
            holdVipTip.setTextColor(subProtocolTextColor)

            btnX.background = buttonBackground
            btnX.setTextColor(buttonTextColor)
        }
        initListener()

        //自动续费
        if (product.isSubProduct && product.sku.subscribePrice != 0L) {
            PaySdkManager.getAutoSubPrice(product.sku, MemberNoticeTextBinder(this))
        } else {
            //永久
            val bottomTipFormatArgs = "《${getString(R.string.string_protocol_vip_service)}》"
            // The protocol name wrapped in 《》 is both the format argument and the text searched
            // below to place the link.
            val bottomTipText =
                context.getString(
                    R.string.str_member_notice_bottom_forever,
                    bottomTipFormatArgs
                )
            SpannableString(bottomTipText).apply {
                // For example, if the argument is 8 characters long and starts at index 12, the
                // link span covers indexes 12 to 20, with the end excluded.
                val protocolServiceIndex = bottomTipText.indexOf(bottomTipFormatArgs)
                setSpan(
                    MemberProtocolClickListener2(this@MemberNoticeDialog, subLinkSpanColor),
                    protocolServiceIndex,
                    protocolServiceIndex + bottomTipFormatArgs.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // A transparent highlight keeps the link from being tinted while it is pressed.
                viewBinding.holdVipTip.highlightColor =
                    ContextCompat.getColor(context, R.color.transparent)
                viewBinding.holdVipTip.text = this
                // LinkMovementMethod routes taps inside the text to the click span set above.
                viewBinding.holdVipTip.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun initListener() {
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }

        // The optional callback runs only from this button, after the dialog is dismissed; the
        // close icon only dismisses.
        viewBinding.btnX.setOnClickListener {
            dismiss()
            onBtnClick?.invoke()
        }
    }

}
