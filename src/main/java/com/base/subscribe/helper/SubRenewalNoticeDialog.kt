/*
 * Shows a product's auto-renewal notice as a dialog whose text links to two protocol pages. Each
 * time the dialog starts, onStart builds the hint from the renewal price and period, makes both
 * bracketed protocol titles clickable and wires the buttons. Confirm runs onConfirm and then
 * dismisses; cancel only dismisses.
 */
package com.base.subscribe.helper

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.subscribe.ui2.RenewalProtocolClickListener
import app.subscribe.ui2.SubRenewalProtocolClickListener
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import java.math.BigDecimal
import java.math.RoundingMode

class SubRenewalNoticeDialog(context: Context, private val product: ProductEntity) : Dialog(context, R.style.SubDialogStyle) {

    /**
     * Set by the caller before confirm is tapped; when it is null, confirm just dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    var vipServiceProtocol: String = ""

    var vipRenewalProtocol: String = ""

    public override fun onStart() {
        super.onStart()
        val mSubNoticeInfo = findViewById<TextView>(R.id.sub_renewal_notice)
        val mConfirmBt = findViewById<View>(R.id.sub_confirm)
        val mCancelBt = findViewById<View>(R.id.sub_cancel)

        // Uses the same arithmetic as the discount page, so 1999 gives 19.99, rounded down to two
        // places.
        val subPrice = BigDecimal(product.sku.subscribePrice).divide(100.toBigDecimal(), 2, RoundingMode.DOWN)
        val renewalPeriod = if (product.sku.days != -1 && product.sku.days != 0) product.renewalPeriod else ""

        val vipService = "《${context.getString(R.string.string_protocol_vip_service)}》"
        val vipRenewal = "《${context.getString(R.string.string_protocol_renewal)}》"

        // The titles are passed as format arguments, so they appear verbatim in hint and can be
        // found by indexOf.
        val hint = context.getString(R.string.str_member_notice_bottom, subPrice, renewalPeriod, vipService, vipRenewal)
        val builder = SpannableString(hint)

        // vipServiceStart holds the renewal title's position and vipRenewalStart the service
        // title's. The spans below pair each position with its matching listener. Each title must
        // occur in hint, or setSpan receives a start of -1.
        val vipServiceStart = hint.indexOf(vipRenewal, 0)
        val vipRenewalStart = hint.indexOf(vipService, 0)

        val listener1 = SubRenewalProtocolClickListener(this)
        val listener2 = RenewalProtocolClickListener(this)
        builder.setSpan(listener2, vipServiceStart, vipServiceStart + vipRenewal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(listener1, vipRenewalStart, vipRenewalStart + vipService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The transparent highlight hides the tap flash on the links, and the LinkMovementMethod
        // set below is what lets the spans receive clicks.
        mSubNoticeInfo?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        mSubNoticeInfo?.text = builder
        mSubNoticeInfo?.movementMethod = LinkMovementMethod.getInstance()

        mConfirmBt?.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

        mCancelBt?.setOnClickListener {
            dismiss()
        }
    }

}
