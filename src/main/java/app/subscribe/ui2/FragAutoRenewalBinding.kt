/*
 * Inflates the auto-renewal fragment layout and looks up its content area and its price, time and
 * manage texts by id during construction. The constructor is private, so inflate is the only way
 * to get a binding.
 */
package app.subscribe.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.R

/** View binding of fragment_auto_renewal_layout (AutoRenewalFrag). */
class FragAutoRenewalBinding private constructor(private val rootView: View) : ViewBinding {
    val contentView: View = rootView.findViewById(R.id.content_layout)
    val tvRenewalPrice: TextView = rootView.findViewById(R.id.tv_renewal_price)
    val tvRenewalTime: TextView = rootView.findViewById(R.id.tv_renewal_time)
    val tvRenewalManager: TextView = rootView.findViewById(R.id.tv_renewal_manager)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call inflate on the class. The parent only supplies layout params,
         * and the view is added only when attach is true and parent is not null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragAutoRenewalBinding(inflater.inflate(R.layout.fragment_auto_renewal_layout, parent, false).also { if (attach) parent?.addView(it) })
    }
}
