/*
 * Fetches the subscription records once per view, the first time the page is resumed, and shows
 * them in a RecyclerView. onCreateView builds the binding by hand, and onViewCreated attaches the
 * adapter and the retry handler. onResume marks the page visible and lets lazyData start sendNet,
 * which runs the query in a coroutine, replaces the adapter contents and sets the list's
 * visibility. onDestroyView clears the binding and resets both flags, so a recreated view queries
 * again on its next resume.
 */
package com.base.subscribe.module.renewal.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import app.subscribe.ui2.OpenRecordBinding
import app.subscribe.ui2.NetErrBinding
import app.subscribe.ui2.SubscribeRecordAdapter

class OpenRecordFrag : Fragment() {

    /**
     * Holds the binding from onCreateView to onDestroyView; null outside that span, so every later
     * use goes through safe calls.
     */
    private var mBinding: OpenRecordBinding? = null
    /**
     * True until a fetch has been started for the current view.
     */
    private var isFirst = true
    private var isPageVisible = false

    private val mAdapter: SubscribeRecordAdapter by lazy {
        SubscribeRecordAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_open_record_layout, container, false)
        // Always holds the ID that was looked up last, so each throw below names the first
        // required view that was not found.
        var missingId = R.id.include_net_err
        val includeNetErr = ViewBindings.findChildViewById<View>(root, missingId)
        if (includeNetErr != null) {
            var netErrMissingId = R.id.ivNetErr
            if (ViewBindings.findChildViewById<AppCompatImageView>(includeNetErr, netErrMissingId) != null) {
                // The included error layout's root must be a ConstraintLayout, or this cast fails.
                val netErrRoot = includeNetErr as ConstraintLayout
                netErrMissingId = R.id.tvNetErrInfo
                if (ViewBindings.findChildViewById<AppCompatTextView>(includeNetErr, netErrMissingId) != null) {
                    netErrMissingId = R.id.tvNetErrRetry
                    val retry = ViewBindings.findChildViewById<AppCompatTextView>(includeNetErr, netErrMissingId)
                    if (retry != null) {
                        netErrMissingId = R.id.tvNetErrTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(includeNetErr, netErrMissingId) != null) {
                            val netErr = NetErrBinding(retry, netErrRoot)
                            missingId = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                            if (recyclerView != null) {
                                val layout = root as ConstraintLayout
                                mBinding = OpenRecordBinding(layout, netErr, recyclerView)
                                return layout
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + root.resources.getResourceName(missingId)
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + includeNetErr.resources.getResourceName(netErrMissingId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        mBinding = null
        hideDialog()
        // Resetting these means a view created again later triggers a fresh fetch instead of
        // keeping the old records.
        isFirst = true
        isPageVisible = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
        lazyData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Right after a view is created isPageVisible is still false, so this call starts nothing;
        // the fetch waits for onResume.
        lazyData()
        initRecyclerView()
        initView()
    }

    private fun initRecyclerView() {
        mBinding?.recyclerView?.adapter = mAdapter
    }

    private fun initView() {
        mBinding?.netErr?.retry?.setOnClickListener {
            // Hides the list while the retry request runs.
            changePageState(netState = false, emptyState = false, pageState = false)
            sendNet()
        }
    }

    private fun lazyData() {
        // On the first resume both flags are true, so isFirst turns false and one request goes
        // out; later resumes skip it until onDestroyView resets isFirst.
        if (isPageVisible && isFirst) {
            isFirst = false
            sendNet()
        }
    }

    private fun sendNet() {
        showDialog()
        // lifecycleScope follows the fragment, not its view, so a result can arrive after
        // onDestroyView; the binding's safe calls then change nothing.
        lifecycleScope.launch {
            val list = PaySdk.querySubscribeRecord()
            hideDialog()
            if (list != null) {
                // For 3 records, pageState is true and the list shows; for an empty list,
                // pageState is false and the list is hidden.
                changePageState(netState = false, emptyState = list.isEmpty(), pageState = !list.isEmpty())
                // An empty result leaves the previous records in the adapter, hidden behind the
                // GONE list.
                if (list.isNotEmpty()) {
                    mAdapter.records.clear()
                    mAdapter.records.addAll(list)
                    // The whole list was replaced, so the full data set is refreshed.
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                changePageState(netState = true, emptyState = false, pageState = false)
            }
        }
    }

    private fun changePageState(netState: Boolean, emptyState: Boolean, pageState: Boolean) {
        // Only pageState changes the screen: true shows the list, and false removes it from layout
        // with GONE.
        mBinding?.recyclerView?.visibility = if (pageState) View.VISIBLE else View.GONE
    }

    private fun showDialog() {

    }

    private fun hideDialog() {

    }

}
