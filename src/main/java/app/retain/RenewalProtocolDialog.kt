/*
 * A bottom-anchored protocol dialog that shows a notice about a product's terms. onCreateView
 * inflates the layout, checks that the required children exist and keeps the message text in a
 * CardHeaderBinding. onCreateDialog configures the window, and onViewCreated then fills in the
 * message. For subscription products, the two protocol names inside the message become underlined
 * links that run the buy or close action held on PayUtils2. Other products get a plain one-line
 * notice, and a null product leaves the layout's text as it is.
 */
package app.retain

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.billing.PayUtils2
import binding.CardHeaderBinding
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import phonelogin.ui.ClickListenerBase

class RenewalProtocolDialog(private val product: ProductEntity?) : SubBaseProtocolDialog() {

    /**
     * This is assigned in onCreateView and read in onViewCreated, and it stays null until the view
     * is created.
     */
    private var binding: CardHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_renewal_protocol, container, false)
        val rootLayout = view as ConstraintLayout

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val messageText = requireChild<AppCompatTextView>(R.id.dialog_msg)
        // These lookups keep nothing. They only make inflation fail early, naming the resource,
        // when the layout lacks one of these views.
        requireChild<AppCompatImageView>(R.id.sub_cancel)
        requireChild<AppCompatTextView>(R.id.sub_confirm)
        requireChild<AppCompatTextView>(R.id.title)
        binding = CardHeaderBinding(messageText, rootLayout)
        return rootLayout
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as Dialog
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Neither the back press nor a tap outside closes the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setDimAmount(0.6f)
        dialog.window?.setGravity(Gravity.BOTTOM)
        val attributes = dialog.window?.attributes
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width with its
        // height fitted to the content, at the bottom of the screen.
        attributes?.width = -1
        attributes?.height = -2
        attributes?.windowAnimations = R.style.show_bottom_in_out
        // The attributes are written back so the size and animation changes take effect.
        dialog.window?.setAttributes(attributes)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a product, the message keeps whatever text the layout provides.
        val product = this.product ?: return
        binding?.nameText?.let { textView ->
            if (product.isSubProduct()) {
                val vipService = getString(R.string.pay_string_app_protocol_vip_service)
                val renewal = getString(R.string.pay_string_app_protocol_renewal)
                val string = getString(
                    R.string.pay_str_member_notice_dialog_renewal,
                    vipService,
                    renewal
                )
                val spannableString = SpannableString(string)
                // Each span covers the first occurrence of its name in the formatted string. For
                // example, a 4-character name found at index 10 gets a span from 10 to 14.
                val indexOf = string.indexOf(vipService)
                val indexOf2 = string.indexOf(renewal)
                spannableString.setSpan(
                    VipServiceLinkSpan(ContextCompat.getColor(textView.context, R.color.pay_color_464749)),
                    indexOf,
                    vipService.length + indexOf,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RenewalLinkSpan(ContextCompat.getColor(textView.context, R.color.pay_color_464749)),
                    indexOf2,
                    renewal.length + indexOf2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This sets the color drawn behind a link while it is pressed.
                textView.highlightColor = ContextCompat.getColor(textView.context, R.color.colorTranslate)
                textView.text = spannableString
                // LinkMovementMethod routes taps on the text to the spans' onClick; without it the
                // links would not respond.
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                textView.text = getString(
                    R.string.pay_str_member_notice_bottom_forever,
                    getString(R.string.pay_string_app_protocol_vip_service)
                )
            }
        }
    }

    /**
     * This link span is for the renewal term. A tap runs PayUtils2.onCloseAction if one is set and
     * does not itself dismiss the dialog, and the text is underlined on top of the base span's
     * styling.
     */
    public class RenewalLinkSpan(color: Int) : ClickListenerBase(color) {
        override fun onClick(view: View) {
            PayUtils2.onCloseAction?.invoke()
        }


        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }


    /**
     * This link span is for the VIP service term. A tap runs PayUtils2.onBuyAction if one is set,
     * and the text is drawn underlined.
     */
    public class VipServiceLinkSpan(color: Int) :
        ClickListenerBase(color) {
        override fun onClick(view: View) {
            PayUtils2.onBuyAction?.invoke()
        }


        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

}
