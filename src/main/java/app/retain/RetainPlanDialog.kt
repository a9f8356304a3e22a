/*
 * Shows a retention offer for one preset product with a pay button, a struck-through original
 * price and a countdown. onCreateView inflates the binding. onViewCreated starts the countdown
 * from the time kept in UserStore preferences, and onProductInfoBound fills in the prices. The
 * companion flag and PhoneLoginListener's static animator outlive any instance, so onDestroy
 * cancels the timer and clears the animator.
 */
package app.retain

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.PayUtils2
import app.billing.RetainData
import app.session.UserStore
import app.subscribe.ui.PayPlan
import binding.RetainPlanBinding
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.common.pay.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref
import login.OneKeyLogin
import phonelogin.support.DebounceClickListener
import phonelogin.support.DimenUtils
import phonelogin.support.PhoneLoginListener
import java.util.Locale
import java.util.concurrent.TimeUnit

class RetainPlanDialog(val product: Sku) : SubBaseRetainDialog() {

    /**
     * Set in onCreateView; any use before that throws.
     */
    lateinit var binding: RetainPlanBinding
    var countDownTimer: CountDownTimer? = null

    override fun onLogin() {
        OneKeyLogin.login(activity, LoginResultListener(0, this))
    }

    /**
     * 更新倒计时 UI
     */
    fun updateCountdown(millis: Long) {
        // Hours are not wrapped at 24, while minutes and seconds take the remainder mod 60; for
        // 3,725,000 ms the labels show 01, 02 and 05.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        binding.tvTimerHour.text = String.format(Locale.getDefault(), "%02d", hours)
        binding.tvTimerMin.text = String.format(Locale.getDefault(), "%02d", minutes)
        binding.tvTimerSec.text = String.format(Locale.getDefault(), "%02d", seconds)
    }

    override fun onBindProductPage(): String {
        val v = when (PayPlan.PLAN_TWO) {
            PayPlan.PLAN_TWO -> "page1"
            else -> "page2"
        }
        return v
    }

    override fun onProductInfoBound() {
        super.onProductInfoBound()
        binding.tvPhotoWatermark.paint.isFakeBoldText = true
        binding.tvVideoWatermark.paint.isFakeBoldText = true
        binding.tvBenefitCollage.paint.isFakeBoldText = true
        binding.tvCustomStyle.paint.isFakeBoldText = true

        binding.btnPay.setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L) {
            onLogin()
        })
        val price = PayUtils2.formatPrice(product.showPrice)
        binding.subPriceNew.text = "¥$price".removePrefix("¥")
        binding.subPriceNewUnit.text = "/${PayUtils2.getValidityLabel(product, requireContext(), true)}"


        // Reads RetainData from the JSON in product.external. A null or empty string, or an
        // originalPrice that is absent or not above zero, gives an empty label; malformed JSON
        // makes Gson throw.
        val originalPrice = product.external.takeUnless { it.isNullOrEmpty() }?.let { extra ->
            val ret = Gson().fromJson<RetainData>(extra, TypeToken.get(RetainData::class.java).type).originalPrice ?: 0L
            if (ret > 0) {
                val priceStr = PayUtils2.formatPrice(ret)
                val validity = PayUtils2.getValidityLabel(product, requireContext(), true)
                "¥$priceStr/$validity"
            } else {
                null
            }
        } ?: ""

        binding.tvOriginalPriceNew.text = originalPrice
        // The strike-through flag is added to the existing paint flags, so it applies even when
        // the label is empty.
        binding.tvOriginalPriceNew.paintFlags = binding.tvOriginalPriceNew.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
            setWindowAnimations(R.style.CommonDialogAnim)
        }
    }

    override fun payChanelConfig(): PayChanelConfig {
        return PayChanelConfig(
            listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1)
        )
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        return RenewalProtocolDialog(exitProduct)
    }

    override fun getPresetProducts(): List<Sku> {
        return listOf(product)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the inherited exitProduct when the dialog is created; the renewal protocol dialog
        // is later built from that field.
        exitProduct = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RetainPlanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        countDownTimer?.cancel()
        // The animator is static and shared, so it is cancelled if running and then nulled, which
        // drops the reference when this dialog goes.
        val animatorSet = PhoneLoginListener.animatorSet
        if (animatorSet?.isRunning == true) {
            PhoneLoginListener.animatorSet?.cancel()
        }
        PhoneLoginListener.animatorSet = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps don't close the dialog; the close icon does this through
        // ClickAction mode 0.
        setCancelable(false)
        binding.ivClose.setOnClickListener(
            ClickAction(this, 0)
        )

        // 启动默认倒计时
        if (!defaultTimerSet) {
            // 第一次启动
            val prefs = UserStore.getPrefs(UserStore.appContext!!.applicationContext)
            // This block runs once per process because of the companion flag. A stored value at or
            // below zero is reset to 600,000 ms (ten minutes), so an expired countdown restarts
            // after a process restart but stays expired within one.
            val raw = prefs.getLong(UserStore.countdownKey, 10 * 60_000L)
            if (raw <= 0L) {
                UserStore.saveCountdown(10 * 60_000L)
            }
            defaultTimerSet = true
        }


        countDownTimer?.cancel()
        val sp = UserStore.getPrefs(UserStore.appContext!!.applicationContext)
        val remaining = sp.getLong(UserStore.countdownKey, 10*60_000L)

        // 倒计时已结束：隐藏倒计时区域
        if (remaining <= 0L) {
            // With no time left, the digits read 00, and resizeCardLayout hides the countdown
            // group and fixes the card height.
            updateCountdown(0L)
            resizeCardLayout()  // 调整 card_top_container 高度至固定大小
        } else {
            binding.groupCountdown.setVisibility(View.VISIBLE)
            // The timer gets the remaining milliseconds and this dialog; start() returns the
            // timer, which is kept so it can be cancelled later.
            countDownTimer = RetainCountdownTimer(remaining, this).start()
        }


        // Posted through btnPay, so DelayedStartAction mode 0 runs on the main thread 300 ms after
        // the view is created.
        binding.btnPay.postDelayed(DelayedStartAction(0, this), 300)
    }

    fun resizeCardLayout() {
        // 隐藏倒计时部分
        binding.groupCountdown.visibility = View.GONE

        // 调整 card_top_container 的高度为 390dp
        val params = binding.cardTopContainer.layoutParams
        // 390 dp is converted to pixels because layoutParams.height takes pixels; reassigning the
        // params applies the new height.
        params.height = DimenUtils.dpToPx(requireContext(), 390f)
        binding.cardTopContainer.layoutParams = params // 重新设置参数
    }

    companion object {
        /**
         * Static, so every instance shares it, and it resets only when the process restarts.
         */
        @JvmField
        var defaultTimerSet = false
    }

}
