/*
 * Inflates one record row and looks up its six texts by id while it is constructed: member name,
 * pay way, pay time, start time, expiry time and order number. The constructor is private, so
 * inflate is the only entry point.
 */
package app.subscribe.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.R

/** View binding of item_open_record_layout, one row of the open records. */
class RecordItemBinding private constructor(private val rootView: View) : ViewBinding {
    val memName: TextView = rootView.findViewById(R.id.tvVipRecordMemName)
    val payWay: TextView = rootView.findViewById(R.id.tvVipRecordPayWay)
    val payTime: TextView = rootView.findViewById(R.id.tvVipRecordPayTime)
    val takeEffectTime: TextView = rootView.findViewById(R.id.tvVipRecordTakeEffectTime)
    val expireTime: TextView = rootView.findViewById(R.id.tvVipRecordExpireTime)
    val orderNum: TextView = rootView.findViewById(R.id.tvVipRecordOrderNum)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The parent only supplies layout params. The row is added to it only when attach is true
         * and parent is not null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RecordItemBinding(inflater.inflate(R.layout.item_open_record_layout, parent, false).also { if (attach) parent?.addView(it) })
    }
}
