/*
 * Holds the push message detail layout's views, each found by id once when the binding is made.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.common.pay.R
import com.product.base.ui.AppToolBar

/** View binding of fragment_msg_detail, the push message detail page. */
class MessageDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: AppToolBar = rootView.findViewById(R.id.toolbar)
    val title: TextView = rootView.findViewById(R.id.title)
    val time: TextView = rootView.findViewById(R.id.time)
    val content: TextView = rootView.findViewById(R.id.content)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's XML layout params are not applied. Each
         * findViewById result goes into a non-null property, so a missing id makes construction
         * throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = MessageDetailBinding(inflater.inflate(R.layout.fragment_msg_detail, null, false))
    }
}
