/*
 * A full-screen retention-offer dialog showing a discounted price, a pulsing buy button and a
 * countdown for a ten-minute offer. The init block inflates the layout, checks the required views,
 * builds the binding and wires the close and buy clicks; each click runs its callback and then
 * dismisses. show starts a RetainCountDownTimer from remainingTime, and dismiss cancels both the
 * timer and the shared pulse animator. The offer start time is kept on OpenIdHelper, so every
 * instance shares it and the deadline does not restart when the dialog is created again.
 */
package app.retain

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import binding.OrderSummaryBinding
import util.bindClick
import com.common.pay.R
import phonelogin.support.OpenIdHelper
import phonelogin.support.PhoneLoginListener

class RetainPlanDialog2(
    context: Context,
    price: String
) : Dialog(context, R.style.FullScreenDialog) {
    /**
     * This is assigned in the init block, and the countdown timer and the delayed pulse action
     * both read it.
     */
    lateinit var binding: OrderSummaryBinding
    /**
     * The buy button runs this just before dismiss; the caller sets it after construction.
     */
    var onBuyClick: (() -> Unit)? = null

    // Time left of the ten-minute offer, counted from the first time the dialog was created
    val remainingTime: Long = run {
        if (OpenIdHelper.retainStartTime == null) {
            OpenIdHelper.retainStartTime = System.currentTimeMillis()
        }
        (OpenIdHelper.retainStartTime ?: System.currentTimeMillis()) + 600_000L - System.currentTimeMillis()
    }
    var countDownTimer: CountDownTimer? = null
    /**
     * The close icon runs this just before dismiss.
     */
    var onCloseCallback: (() -> Unit)? = null

    override fun dismiss() {
        // This stops any further ticks from writing to the counter views.
        countDownTimer?.cancel()
        if (PhoneLoginListener.animatorSet?.isRunning == true) {
            PhoneLoginListener.animatorSet?.cancel()
        }
        // The shared animator reference is cleared whether or not it was running.
        PhoneLoginListener.animatorSet = null
        super.dismiss()
    }

    override fun show() {
        super.show()
        // This records on the shared helper that the retain dialog has been shown.
        OpenIdHelper.checked = true
        // Cancelling any earlier timer keeps repeated show calls from running two countdowns on
        // the same views.
        countDownTimer?.cancel()
        // An expired offer hides the counter instead of starting a timer.
        if (remainingTime <= 0) {
            binding.itemsContainer.visibility = View.GONE
        } else {
            binding.itemsContainer.visibility = View.VISIBLE
            // The timer starts from remainingTime as it was at construction, not from the time
            // left at this moment.
            countDownTimer = RetainCountDownTimer(
                remainingTime,
                this
            ).start()
        }
    }

    init {
        val view = layoutInflater.inflate(R.layout.dialog_retain_plan_3, null, false)
        val rootLayout = view as ConstraintLayout

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups keep nothing. They only make construction fail early, naming the resource,
        // when the layout lacks one of these views.
        requireChild<ConstraintLayout>(R.id.constraint_discount)
        requireChild<Guideline>(R.id.guideline_discount)
        requireChild<Guideline>(R.id.guideline_gift)
        requireChild<LinearLayout>(R.id.iv_center_bg)
        val closeIcon = requireChild<ImageView>(R.id.iv_close)
        requireChild<ImageView>(R.id.iv_gift)
        requireChild<ImageView>(R.id.iv_ticket_left)
        requireChild<ImageView>(R.id.iv_ticket_right)
        val counterLayout = requireChild<LinearLayout>(R.id.ll_counterDown)
        requireChild<Space>(R.id.space_counter)
        val buyButton = requireChild<AppCompatTextView>(R.id.tv_buy)
        requireChild<AppCompatTextView>(R.id.tv_counter_colon1)
        requireChild<AppCompatTextView>(R.id.tv_counter_colon2)
        val hourText = requireChild<AppCompatTextView>(R.id.tv_counter_hh)
        val minuteText = requireChild<AppCompatTextView>(R.id.tv_counter_mm)
        val secondText = requireChild<AppCompatTextView>(R.id.tv_counter_ss)
        val titleText = requireChild<AppCompatTextView>(R.id.tv_counter_title)
        val discountNameText = requireChild<AppCompatTextView>(R.id.tv_discount_name)
        val discountPriceText = requireChild<AppCompatTextView>(R.id.tv_discount_price)
        requireChild<AppCompatTextView>(R.id.tv_sub_title)
        requireChild<AppCompatTextView>(R.id.tv_title)

        binding = OrderSummaryBinding(
            rootLayout,
            closeIcon,
            counterLayout,
            buyButton,
            hourText,
            minuteText,
            secondText,
            titleText,
            discountNameText,
            discountPriceText
        )
        setContentView(rootLayout)
        titleText.paint.isFakeBoldText = true
        buyButton.paint.isFakeBoldText = true
        discountNameText.paint.isFakeBoldText = true

        // The formatted text is sized on the assumption that it starts with price. For example,
        // with a 4-character price in a 10-character text, characters 0 to 4 are drawn at 60sp and
        // 4 to 10 at 20sp.
        val priceText = this.context.getString(
            R.string.v_s_p,
            price
        )
        val spannableString = SpannableString(priceText)
        // The sizes are converted from sp to whole pixels because this AbsoluteSizeSpan
        // constructor takes pixels.
        val firstPartSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60f, this.context.resources.displayMetrics).toInt()
        val secondPartSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, this.context.resources.displayMetrics).toInt()
        spannableString.setSpan(
            AbsoluteSizeSpan(firstPartSize),
            0,
            price.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(secondPartSize),
            price.length,
            priceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        discountPriceText.text = spannableString
        // After 300 ms, kind 0 of DelayedActionRunnable starts the pulse animation on this
        // dialog's totalText.
        buyButton.postDelayed(
            DelayedActionRunnable(this, 0),
            300
        )
        // Both click handlers call dismiss after their callback, so the timer and the shared
        // animator are stopped as well.
        closeIcon.bindClick {
            onCloseCallback?.invoke()
            dismiss()
        }
        buyButton.bindClick {
            onBuyClick?.invoke()
            dismiss()
        }

    }
}
