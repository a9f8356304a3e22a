/*
 * Template page that lists subscription records. It inflates the template layout and supplies an
 * adapter whose rows use the template record item layout. The fetch callbacks do nothing here, so
 * an open subclass can override them to react to loaded or failed data.
 */
package com.base.subscribe.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.subscribe.R
import com.base.subscribe.base.SubBasePaymentFragment
import com.base.subscribe.base.adapter.SubBasePaymentRecordAdapter
import com.tools.pay.entity.SubscribeRecord

/** 开通记录页（模板），与 [SubDefaultRenewalFragment] 同在 [SubDefaultRenewalManagerActivity] 中。 */
open class SubDefaultPaymentFragment : SubBasePaymentFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.template_fragment_sub_payment, container, false)
    }

    override fun fetchDataSuccess(records: List<SubscribeRecord>) {
    }

    override fun fetchDataFailed() {
    }

    override fun createPaymentRecordAdapter(): SubBasePaymentRecordAdapter = DefaultPaymentRecordAdapter()

    class DefaultPaymentRecordAdapter : SubBasePaymentRecordAdapter() {
        // Rows are BasePaymentViewHolder views inflated against parent without attaching, as
        // RecyclerView requires.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BasePaymentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.template_layout_payment_record_item, parent, false)
        )
    }
}
