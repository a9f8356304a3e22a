/*
 * Looks up each view of the renewal-manager layout once when built, so the activity reads them as
 * properties; the private constructor leaves inflate as the only way to make one.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.R

/** View binding of activity_renewal_manager (RenewalManagerActivity): the user header, the two tabs and their pager. */
class PayDialogBuilder private constructor(private val rootView: View) : ViewBinding {
    val back: View = rootView.findViewById(R.id.back)
    val tvPersonName: TextView = rootView.findViewById(R.id.tv_person_name)
    val ivPersonImg: ImageView = rootView.findViewById(R.id.iv_person_img)
    val ivSubVipTag: View = rootView.findViewById(R.id.ivSubVipTag)
    val tvVipState: TextView = rootView.findViewById(R.id.tv_vip_state)
    /**
     * Nothing here ties rgRenewalPage to viewPager; any syncing of tab and page is done by the
     * code using the binding.
     */
    val rgRenewalPage: RadioGroup = rootView.findViewById(R.id.rgRenewalPage)
    val ivRenewalTopLeft: ImageView = rootView.findViewById(R.id.ivRenewalTopLeft)
    val ivRenewalTopRight: ImageView = rootView.findViewById(R.id.ivRenewalTopRight)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = PayDialogBuilder(inflater.inflate(R.layout.activity_renewal_manager, null, false))
    }
}
