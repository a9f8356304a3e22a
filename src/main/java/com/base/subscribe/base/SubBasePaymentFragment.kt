/*
 * Abstract fragment that queries subscription records from PaySdk in a coroutine and shows them in
 * a vertical RecyclerView whose adapter the subclass creates. The subclass gets fetchDataSuccess
 * with any non-null result, including an empty one, and fetchDataFailed when the query throws or
 * returns null. The list is only set up when at least one record arrived.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.subscribe.R
import com.base.subscribe.base.adapter.SubBasePaymentRecordAdapter
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeRecord

import kotlinx.coroutines.launch

abstract class SubBasePaymentFragment : Fragment() {

    var mRecyclerView: RecyclerView? = null
    var mAdapter: SubBasePaymentRecordAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.sub_payment_recycler_view)
        fetchData()
    }

    /**
     * Can be called again to reload; it runs in the fragment's lifecycleScope, so the query is
     * cancelled when the fragment is destroyed.
     */
    fun fetchData() {
        lifecycleScope.launch {
            runCatching {
                PaySdk.querySubscribeRecord()
            }.onSuccess { list ->
                list?.toMutableList()?.apply {
                    fetchDataSuccess(this)
                    if (isNotEmpty()) {
                        initRecyclerView(this)
                    }
                } ?: fetchDataFailed()
            }.onFailure {
                fetchDataFailed()
            }
        }
    }

    private fun initRecyclerView(records: List<SubscribeRecord>) {
        // An adapter is created and given the records only while mAdapter is null; an existing
        // adapter is reused as is.
        mAdapter ?: createPaymentRecordAdapter().apply {
            setData(records)
            mAdapter = this
        }
        // If the view lacks sub_payment_recycler_view, mRecyclerView is null and nothing is
        // attached.
        mRecyclerView?.run {
            layoutManager = LinearLayoutManager(this@SubBasePaymentFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = mAdapter
        }
    }

    abstract fun fetchDataSuccess(records: List<SubscribeRecord>)

    abstract fun fetchDataFailed()

    abstract fun createPaymentRecordAdapter(): SubBasePaymentRecordAdapter

}
