/*
 * Shows a single exit offer in a dialog fragment and lets the user pay for it, watch an ad or read
 * the protocols. onCreate reads the protocol URLs and the link colour from the SubExitDialog theme
 * style, onCreateView inflates the binding, and onViewCreated fills the views from the exit
 * product and gives each clickable area a listener object that holds this dialog. newInstance is
 * the entry point: it puts the pay-channel config on the instance and the source in the arguments.
 * getPayChannel, showMemberNoticeDialog and the two click methods are public so those listener
 * objects can reach them.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.subscribe.ui2.ExitDetainmentClose
import app.subscribe.ui2.ExitDialogPayAction
import app.subscribe.ui2.ExpireOrExitClick
import app.subscribe.ui2.ProServiceSpan
import app.subscribe.ui2.VipExitAdClickListener
import app.subscribe.ui2.VipExitClickListener
import app.subscribe.ui2.VipExitPayClick
import app.subscribe.ui2.VipExitRenewalClickListener
import app.util.ClickUtils
import com.base.subscribe.AdCallback
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.databinding.FragmentVipExitDetainmentDialogBinding
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.web.WebClientActivity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 离开挽留弹窗: shows the exit product of page2 and pays it through BaseSubDialog.clickPay, as its
 * sibling VipExpireDialog does.
 */
class VipExitDetainmentDialog : BaseSubDialog() {

    var adCallback: AdCallback? = null

    lateinit var viewBinding: FragmentVipExitDetainmentDialogBinding

    var memberNoticeDialogTheme: Int = R.style.MemberNoticeDialog

    /**
     * Channels offered on this page; newInstance replaces it and payChanelConfig returns it.
     */
    private var payConfig: PayChanelConfig = PayChanelConfig(arrayListOf(0, 1))

    private var mMemberNoticeDialog: MemberNoticeDialog? = null

    var vipServiceProtocol: String = ""
    var vipRenewalProtocol: String = ""
    private var subLinkSpanColor: Int = 0xFF0660FC.toInt()

    override fun bingPage(): String {
        return PaySdkManager.PAGE_EXIT_DIALOG
    }

    override fun payChanelConfig(): PayChanelConfig {
        return payConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style's attributes are read once per creation. An attribute missing from the style
        // leaves the URL fields empty and the link colour at its default, and recycle returns the
        // TypedArray once it has been read.
        context?.theme?.obtainStyledAttributes(R.style.SubExitDialog, R.styleable.SubExitDialogTheme)?.apply {
            vipServiceProtocol = getString(R.styleable.SubExitDialogTheme_vipServiceProtocol) ?: ""
            vipRenewalProtocol = getString(R.styleable.SubExitDialogTheme_vipRenewalProtocol) ?: ""
            subLinkSpanColor = getColor(R.styleable.SubExitDialogTheme_subLinkSpanColor, subLinkSpanColor)
            recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // viewBinding is lateinit, so any use of it before this line throws.
        viewBinding = FragmentVipExitDetainmentDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no exit product is set or found, the view stays as inflated, with no texts and no
        // click listeners.
        val product = exitProduct ?: findExitProduct() ?: return
        viewBinding.productTitle.text = product.sku.name ?: ""
        // Both prices are fen amounts that yuan turns into display text.
        viewBinding.price.text = yuan(product.sku.showPrice)
        viewBinding.originalPrice.text = yuan(product.sku.price)
        viewBinding.actionButton.text = product.external?.btnText?.takeIf { it.isNotBlank() }
            ?: getString(R.string.string_sub_at_once)
        // This is read only once, so adCallback must be set before the view is created for the ad
        // button to show.
        viewBinding.adButton.visibility = if (adCallback != null) View.VISIBLE else View.GONE
        setProtocolText(product)
        ClickUtils.setClickListener(viewBinding.actionButton, VipExitPayClick(this, product))
        ClickUtils.setClickListener(viewBinding.productArea, ExpireOrExitClick(this, 1))
        ClickUtils.setClickListener(viewBinding.adButton, VipExitAdClickListener(this))
        ClickUtils.setClickListener(viewBinding.ivClose, ExitDetainmentClose(this))
    }

    /**
     * Divides fen by 100 to two places, rounding toward zero, then drops trailing zeros: 1990
     * gives ¥19.9, 1000 gives ¥10 and 1 gives ¥0.01.
     */
    private fun yuan(fen: Long): String =
        "¥" + BigDecimal(fen).divide(BigDecimal(100), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    private fun setProtocolText(product: ProductEntity) {
        val service = "《${getString(R.string.string_protocol_vip_service)}》"
        val renewal = "《${getString(R.string.string_protocol_renewal)}》"
        // Subscription products name both protocols in the text; one-time products name only the
        // service protocol.
        val content = if (product.isSubProduct) getString(com.tools.pay.R.string.vipdialog_protocol, service, renewal)
        else getString(com.tools.pay.R.string.vipdialog_protocol_once, service)
        val text = SpannableString(content)
        // The span ranges come from where the bracketed names land in the formatted text, so they
        // follow the word order of the format string.
        val s = content.indexOf(service)
        if (product.isSubProduct) {
            text.setSpan(ProServiceSpan(this, subLinkSpanColor), s, s + service.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val r = content.indexOf(renewal)
            text.setSpan(VipExitRenewalClickListener(this, subLinkSpanColor), r, r + renewal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            text.setSpan(VipExitClickListener(this, subLinkSpanColor), s, s + service.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.tvProtocol.text = text
        // LinkMovementMethod is what lets taps reach the clickable spans.
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The product's own channel when the page's config offers it, else the first channel the config and product share. */
    fun getPayChannel(productEntity: ProductEntity): Int {
        // Example: with offered [0, 1], a product whose own channel is 2 and which supports [1, 2]
        // gets 1. If it supported neither 0 nor 1, it would keep 2.
        val offered = payChanelConfig().supportPayChanelList
        val channel = productEntity.sku.payChannel
        if (offered.contains(channel)) return channel
        return offered.firstOrNull { productEntity.supportPayChannel().contains(it) } ?: channel
    }

    fun showMemberNoticeDialog() {
        // Prevents a second notice from stacking over one that is already showing.
        if (mMemberNoticeDialog?.isShowing == true) return
        // Needs both the exit product and an attached context; otherwise nothing is shown.
        val entity = exitProduct ?: return
        val ctx = context ?: return
        mMemberNoticeDialog = MemberNoticeDialog(ctx, entity, ExitDialogPayAction(this, entity))
        mMemberNoticeDialog?.show()
    }

    fun clickProService() {
        context?.let {
            // Opens the service protocol URL read from the theme, titled with the protocol's name;
            // does nothing while detached.
            WebClientActivity.launch(it, vipServiceProtocol, it.getString(R.string.string_protocol_vip_service))
        }
    }

    fun clickproRenewal() {
        context?.let {
            WebClientActivity.launch(it, vipRenewalProtocol, it.getString(R.string.string_protocol_renewal))
        }
    }

    @Keep
    companion object {
        @JvmStatic
        fun newInstance(
            source: String,
            payChanelConfig: PayChanelConfig = PayChanelConfig(arrayListOf(0, 1))
        ): VipExitDetainmentDialog {
            val dialog = VipExitDetainmentDialog()
            // The pay config goes on the instance, not in the arguments; only the source is kept
            // in the bundle.
            dialog.payConfig = payChanelConfig
            dialog.arguments = Bundle().apply {
                putString("source", source)
            }
            return dialog
        }
    }
}
