/*
 * Binds a list of subscription payment records to rows showing each record's start and end dates,
 * app name, pay channel, pay time and transaction id. setData replaces the adapter's private list
 * and getItemCount reports its size. onBindViewHolder passes the record at each position to the
 * holder's onBind, and subclasses supply onCreateViewHolder.
 */
package com.base.subscribe.base.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeRecord

/**
 * 支付记录适配器
 */
abstract class SubBasePaymentRecordAdapter : RecyclerView.Adapter<SubBasePaymentRecordAdapter.BasePaymentViewHolder>() {

    private val records = mutableListOf<SubscribeRecord>()

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter. No
     * notify call is made here, so the caller must notify the adapter before the rows redraw.
     */
    fun setData(data: List<SubscribeRecord>) {
        records.clear()
        records.addAll(data)
    }

    open class BasePaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvEffectiveDate: TextView? = null
        var tvExpireDate: TextView? = null
        var tvVipName: TextView? = null
        var tvPayChannel: TextView? = null
        var tvPayDate: TextView? = null
        var tvOrderNumber: TextView? = null

        init {
            tvEffectiveDate = view.findViewById(R.id.record_effective_date)
            tvExpireDate = view.findViewById(R.id.record_expire_date)
            tvVipName = view.findViewById(R.id.record_vip_name)
            tvPayChannel = view.findViewById(R.id.record_pay_channel)
            tvPayDate = view.findViewById(R.id.record_pay_date)
            tvOrderNumber = view.findViewById(R.id.record_order_number)
        }

        open fun onBind(record: SubscribeRecord) {
            tvEffectiveDate?.text = record.vipStartTimeStr
            tvExpireDate?.text = record.vipEndTimeStr
            tvVipName?.text = record.appName
            tvPayChannel?.text = record.channelStr
            tvPayDate?.text = record.payTimeStr
            tvOrderNumber?.text = record.transactionId
        }
    }

    override fun onBindViewHolder(holder: BasePaymentViewHolder, position: Int) {
        holder.onBind(records[position])
    }

}
