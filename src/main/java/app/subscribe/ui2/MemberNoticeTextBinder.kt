/*
 * Fills the member notice dialog's holdVipTip with a price sentence in which the two 《》 protocol
 * names are tappable links. Invoking it with the formatted price builds the text from
 * str_member_notice_bottom and the product's renewalPeriod. It then attaches
 * MemberProtocolClickListener and MemberNoticeLinkClickListener spans in the dialog's link color
 * and installs the result.
 */
package app.subscribe.ui2

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

internal class MemberNoticeTextBinder(
    private val dialog: MemberNoticeDialog
) : (String) -> Unit {
    override fun invoke(formattedPrice: String) {
        val serviceText = "《" + dialog.getString(R.string.string_protocol_vip_service) + "》"
        val protocolText = "《" + dialog.getString(R.string.string_protocol_renewal) + "》"
        val bottomText = dialog.context.getString(
            R.string.str_member_notice_bottom,
            formattedPrice,
            dialog.product.renewalPeriod,
            serviceText,
            protocolText
        )
        val spannable = SpannableString(bottomText)
        // indexOf finds the first occurrence of each bracketed name. The formatted string must
        // contain both names, because a start of -1 makes setSpan throw.
        val protocolStart = bottomText.indexOf(protocolText)
        val serviceStart = bottomText.indexOf(serviceText)
        val protocolClick = MemberProtocolClickListener(dialog, dialog.subLinkSpanColor)
        val serviceClick = MemberNoticeLinkClickListener(dialog, dialog.subLinkSpanColor)
        spannable.setSpan(
            protocolClick,
            protocolStart,
            protocolStart + protocolText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            serviceClick,
            serviceStart,
            serviceStart + serviceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight hides the tap background on the links, and LinkMovementMethod is
        // what delivers taps to the spans.
        dialog.viewBinding.holdVipTip.highlightColor =
            ContextCompat.getColor(dialog.context, R.color.transparent)
        dialog.viewBinding.holdVipTip.text = spannable
        dialog.viewBinding.holdVipTip.movementMethod = LinkMovementMethod.getInstance()
    }
}
