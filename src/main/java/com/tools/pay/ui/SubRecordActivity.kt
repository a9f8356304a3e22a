/*
 * Shows the user's subscription records in a list and lets them start a refund for rows that
 * qualify. onCreate styles the status bar, inflates the layout, wires the back button and launches
 * SubRecordLoader in the activity's lifecycle scope. RecordAdapter binds each row from the
 * activity's public records list. For each row it picks the refund control's visibility, label and
 * enabled state from the record's channel and status codes. Tapping refund either hands the record
 * to the configured UI bridge or shows a confirm dialog. refundSubscription calls PaySdk.refund
 * and reloads through SubRecordLoader once its result dialog is dismissed.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.RefundContactListener
import com.tools.pay.ConfirmDialog
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.SubRecordLoader
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch

class SubRecordActivity : AppCompatActivity() {

    /**
     * RecordAdapter reads this list's size and items by position, so its contents and the
     * adapter's view of them have to stay in step.
     */
    val records = ArrayList<SubscribeRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarStyleAndColor()


        setContentView(R.layout.pay_sdk_sub_list)

        // 添加返回键点击事件
        findViewById<View>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Running in lifecycleScope ties the load to the activity, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { SubRecordLoader(this@SubRecordActivity).load() }
    }

    fun setStatusBarStyleAndColor() {
        // -0x1 is 0xFFFFFFFF, opaque white, and the light-status-bar flag below turns the status
        // bar icons dark so they stay visible on it.
        window.statusBarColor = -0x1
        val decorView = window.decorView
        var systemUIStyle = decorView.systemUiVisibility
        systemUIStyle = systemUIStyle or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = systemUIStyle
    }

    class RecordAdapter(private val activity: SubRecordActivity) :
        RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

        companion object {

            fun onRefundClick(record: SubscribeRecord, activity: SubRecordActivity, view: View?) {
                // Channel 5 goes to the UI bridge's refund-contact callback only when the SKU
                // lasts 365 days or more; channels 7 and 8 always do. If no bridge or callback is
                // configured, the tap does nothing. Every other case, for example channel 5 with
                // skuDays 30, gets a confirm dialog whose OK button forwards to
                // RefundContactListener.
                val isAnnual = record.channel == 5 && record.skuDays >= 365
                val isAppStore = record.channel == 7
                val isHuawei = record.channel == 8
                if (isAnnual || isAppStore || isHuawei) {
                    val contactListener = PaySdk.payConfig.uiBridge?.showRefundContact
                    contactListener?.invoke(activity, record)
                } else {

                    ConfirmDialog(activity).setMessage(activity.getString(R.string.pay_sdk_refund_prompt))
                        .addButton(activity.getString(R.string.ok), RefundContactListener(record, activity)::onClick)
                        .show()
                }
            }

            fun refundSubscription(activity: SubRecordActivity, record: SubscribeRecord, view: View?) {
                // The loading indicator is hidden after refund returns, whatever the outcome; a
                // null payOrderId is sent as an empty string.
                PaySdk.showLoading(activity)

                activity.lifecycleScope.launch {
                    val response = PaySdk.refund(record.payOrderId ?: "", record.channel)
                    PaySdk.hideLoading(activity)
                    // A null response or a non-success message counts as failure, and the server's
                    // messageInfo is appended when present.
                    ConfirmDialog(activity).setMessage(
                        if (response?.message?.isSuccess() == true) activity.getString(R.string.pay_sdk_refund_success)
                        else activity.getString(R.string.pay_sdk_refund_fail) + (response?.message?.messageInfo
                            ?: "")
                    ).addButton(activity.getString(R.string.ok), null).apply {
                        setOnDismissListener {
                            // Reloading on dismiss lets the list show the record's new refund
                            // status.
                            activity.lifecycleScope.launch { SubRecordLoader(activity).load() }
                        }
                    }.show()
                }
            }
        }


        override fun getItemCount(): Int = activity.records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val view = activity.layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = activity.records[position]
            holder.titleView.text = record.title
            holder.startTimeView.text = record.vipStartTimeStr
            holder.endTimeView.text = record.vipEndTimeStr
            holder.nameView.text = record.appName
            holder.channelView.text = record.channelStr
            holder.payTimeView.text = record.payTimeStr
            holder.orderView.text = record.transactionId

            // Channels 0, 1, 5 and 8 show the refund controls only on the first row, channel 7
            // shows them on every row, and all other channels never show them.
            val visiable = when (record.channel) {
                0, 1, 5, 8 -> position == 0
                7 -> true
                else -> false
            }
            holder.refundGroup.visibility = if (visiable) View.VISIBLE else View.GONE
            // Status codes map to labels: 0 refunding, 1 refund succeeded, 2 refund failed, 3
            // apply for refund; any other value reads as membership expired.
            holder.refundView.text = when (record.refundOrderStatus) {
                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }
            //申请退款状态下才可以点击
            holder.refundView.isEnabled = record.vipExpireStatus == 1 && record.refundOrderStatus == 3
            // Enabling also needs vipExpireStatus 1, so a record with status 3 and any other
            // vipExpireStatus shows the apply label but cannot be tapped. The listener is
            // reattached on each bind because holders are reused across positions.
            holder.refundView.setOnClickListener { onRefundClick(record, activity, it) }
        }

        inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.sub_title)
            val startTimeView: TextView = itemView.findViewById(R.id.start_time)
            val endTimeView: TextView = itemView.findViewById(R.id.end_time)
            val nameView: TextView = itemView.findViewById(R.id.name)
            val channelView: TextView = itemView.findViewById(R.id.pay_channel)
            val payTimeView: TextView = itemView.findViewById(R.id.pay_time)
            val orderView: TextView = itemView.findViewById(R.id.order)
            val refundView: TextView = itemView.findViewById(R.id.refund)
            val refundGroup: Group = itemView.findViewById(R.id.refund_group)
        }
    }

    class Launcher {
        fun start(context: Context) {
            val intent = Intent(context, SubRecordActivity::class.java)
            // Starting an activity from a non-Activity context such as an application or service
            // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Single shared Launcher, called as SubRecordActivity.launcher.start(context).
         */
        val launcher = Launcher()
    }
}
