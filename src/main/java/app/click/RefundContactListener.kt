package app.click

import android.view.View
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.ui.SubRecordActivity

/** The refund prompt's confirm button: asks the pay server to refund the record. */
class RefundContactListener(private val record: SubscribeRecord, private val activity: SubRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Record and activity are fixed at construction, so the refund targets the record bound
        // then.
        SubRecordActivity.RecordAdapter.refundSubscription(activity, record, v)
    }
}
