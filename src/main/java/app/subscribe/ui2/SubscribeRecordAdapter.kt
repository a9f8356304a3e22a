/*
 * RecyclerView adapter that lists subscription records, one row per entry in its records list.
 * Rows are inflated with the constructor's context into an AutoRenewalViewHolder. Binding copies
 * each record's start, end and pay times, app name, channel and transaction id into text views.
 */
package app.subscribe.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.SubscribeRecord

class SubscribeRecordAdapter constructor(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly. It does not notify the adapter, so a notify call has to
     * follow any change before rows update.
     */
    val records = ArrayList<SubscribeRecord>()

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as AutoRenewalViewHolder).run {
            val record = records.get(position)
            binding.run {
                takeEffectTime.setText(record.vipStartTimeStr)
                expireTime.setText(record.vipEndTimeStr)
                memName.setText(record.appName)
                payWay.setText(record.channelStr)
                payTime.setText(record.payTimeStr)
                orderNum.setText(record.transactionId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AutoRenewalViewHolder(
            RecordItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
