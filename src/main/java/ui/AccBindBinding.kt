/*
 * Inflates the dialog layout without a parent and looks up its three text views once at
 * construction, so the dialog reads them as properties.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.R

/** View binding of dialog_acc_bind (VipBindWarnDialog): the body text and its bind / cancel buttons. */
class AccBindBinding private constructor(private val rootView: View) : ViewBinding {
    val tvBindBody: TextView = rootView.findViewById(R.id.tv_bind_body)
    val tvToBind: TextView = rootView.findViewById(R.id.tv_to_bind)
    val tvBindCancel: TextView = rootView.findViewById(R.id.tv_bind_cancel)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AccBindBinding(inflater.inflate(R.layout.dialog_acc_bind, null, false))
    }
}
