/*
 * Binds the retention plan dialog's layout. inflate inflates it without a parent, looks up each
 * required child by id and hands them all to the constructor, which only stores them.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.common.pay.R

/** The views of the second retention plan's dialog (dialog_retain_plan_2) that RetainPlanDialog uses. */
class RetainPlanBinding(
    private val rootView: View,
    val cardTopContainer: View,
    val groupCountdown: Group,
    val tvTimerHour: TextView,
    val tvTimerMin: TextView,
    val tvTimerSec: TextView,
    val tvPhotoWatermark: TextView,
    val tvVideoWatermark: TextView,
    val tvBenefitCollage: TextView,
    val tvCustomStyle: TextView,
    val subPriceNew: TextView,
    val subPriceNewUnit: TextView,
    val tvOriginalPriceNew: TextView,
    val btnPay: TextView,
    val ivClose: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RetainPlanBinding {
            // With a null parent and false, the root stays detached and its XML layout params are
            // not applied until the caller adds it somewhere.
            val root = inflater.inflate(R.layout.dialog_retain_plan_2, null, false)
            // Each lookup throws NullPointerException naming the missing resource, so a layout
            // lacking any one of these views fails at inflate rather than on first use.
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments must follow the constructor's order. Most are TextViews, so swapping two
            // of them still compiles and binds the wrong view, for example the hour and minute
            // timers.
            return RetainPlanBinding(
                root, child(R.id.card_top_container), child(R.id.group_countdown),
                child(R.id.tv_timer_hour), child(R.id.tv_timer_min), child(R.id.tv_timer_sec),
                child(R.id.tv_photo_watermark), child(R.id.tv_video_watermark), child(R.id.tv_benefit_collage), child(R.id.tv_custom_style),
                child(R.id.sub_price_new), child(R.id.sub_price_new_unit), child(R.id.tv_original_price_new),
                child(R.id.btn_pay), child(R.id.iv_close),
            )
        }
    }
}
