/*
 * Shows the stored records for one AI function as a list, or an empty-state group when there are
 * none. inflateView builds the layout and the binding. initView then reads the function argument,
 * reports a page-show event, wires the top bar and the list, starts loading records in the view
 * model's scope, and observes those records to switch between the list and the empty state.
 * initView uses binding, so inflateView must run before it.
 */
package com.draritia.genie.presentation.page

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.Reporter2
import app.databinding.ListPanelBinding
import app.page.handlers.HistoryAdapter
import app.page.handlers.InjectedFragmentBaseHistory
import app.session.UserStore
import app.viewmodel.AiWriteViewModel
import app.viewmodel.loadRecordsJob
import app.db.entity.TopicRecord
import app.json.toFunctionName
import app.page.handlers.FragmentActionCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.draritia.genie.R
import com.draritia.genie.presentation.widget.AiFunctionTopBar
import exposure.ExposureTracker

class HistoryFragment : InjectedFragmentBaseHistory() {
    /**
     * Set only in inflateView; reading it before that throws an uninitialized-property exception.
     */
    lateinit var binding: ListPanelBinding
    val viewModel : AiWriteViewModel by viewModels ()
    /**
     * Starts as AiWrite and is overwritten in initView from the "function" argument, falling back
     * to AiWrite when the argument is absent.
     */
    var function: AiFunction = AiFunction.AiWrite
    var adapter: HistoryAdapter? = null
    /**
     * Created lazily on first use in initView and tied to the fragment's lifecycle scope.
     */
    private val exposureTracker: ExposureTracker by lazy { ExposureTracker(lifecycleScope) }

    /**
     * Each required child view is looked up in turn, and the first missing one throws a
     * NullPointerException naming its resource ID. The binding is built only when all five lookups
     * succeed.
     */
    override fun inflateView(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.fragment_history, null, false)
        val groupEmpty = ViewBindings.findChildViewById<Group>(rootView, R.id.groupEmpty)
        if (groupEmpty != null) {
            val ivEmpty = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_empty)
            if (ivEmpty != null) {
                val listView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recView)
                if (listView != null) {
                    val topBar = ViewBindings.findChildViewById<AiFunctionTopBar>(rootView, R.id.topBar)
                    if (topBar != null) {
                        val tvEmpty = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_empty)
                        if (tvEmpty != null) {
                            this.binding = ListPanelBinding(rootView as ConstraintLayout, groupEmpty, listView, topBar)
                            return rootView
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tv_empty)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.topBar)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.recView)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_empty)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.groupEmpty)))
    }

    override fun initView() {
        function = arguments?.getParcelable<AiFunction>("function") ?: AiFunction.AiWrite

        function.let {
            // Reported once per initView call, with the function's name as the value of the
            // "function" parameter.
            Reporter2.reportEventWithParam(
                "page_history_show",
                "function",
                it.toFunctionName()
            )
        }

        binding.topBar.apply {
            setTitleString(getString(R.string.history_result))
            // Pressing back on the top bar pops this page off the navigation back stack.
            backListener = { findNavController().popBackStack() }
        }

        // A tapped record's content is fetched by its id and opened on the result page.
        adapter = HistoryAdapter(FragmentActionCallback(this, 2))

        binding.listView.apply {
            adapter = this@HistoryFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // The tracker is handed the list only after its adapter and layout manager are set.
            exposureTracker.track(binding.listView)
        }

        // Mask 3: default coroutine context and start mode
        viewModel.viewModelScope.launch {
            // When no user is stored, the safe call yields null, and loadRecordsJob is still
            // called with that null as its receiver rather than being skipped.
            UserStore.getUser()?.paymentThirdPlatformUserId.loadRecordsJob(
                "ResultViewModelGetRecords",
                viewModel
            )
        }

        // A null list and an empty list both show the empty-state group and hide the list. The top
        // bar stays visible in either case.
        viewModel.recordsLiveData.value.observe(this) { models ->
            if(models.isNullOrEmpty()) {
                binding.apply {
                    topBar.visibility = View.VISIBLE
                    listView.visibility = View.GONE
                    groupEmpty.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    topBar.visibility = View.VISIBLE
                    listView.visibility = View.VISIBLE
                    groupEmpty.visibility = View.GONE
                    // Every emission replaces the adapter's whole list and redraws all rows.
                    adapter?.items = models as List<TopicRecord>
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
