/*
 * A default renewal page built on SubBaseRenewalFragment. It inflates a template layout and
 * supplies SubDefaultCancelRenewalDialog as the cancel dialog. It returns no loading dialog and
 * does nothing in either fetch-result hook.
 */
package com.base.subscribe.template

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog
import com.base.subscribe.base.SubBaseRenewalFragment

open class SubDefaultRenewalFragment: SubBaseRenewalFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so the fragment system can attach the view itself.
        return inflater.inflate(R.layout.template_fragment_sub_renewal, container, false)
    }

    /**
     * Returning null means this page supplies no loading dialog.
     */
    override fun createLoadingDialog(): Dialog? {
        return null
    }

    override fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog {
        return SubDefaultCancelRenewalDialog(requireContext())
    }

    override fun fetchDataSuccess() {
    }

    override fun fetchDataFailed() {
    }
}
