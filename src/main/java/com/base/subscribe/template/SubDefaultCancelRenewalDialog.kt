/*
 * A default cancel-auto-renewal dialog that ignores the back key and touches outside it. Tapping
 * its cancel view is the only way it dismisses itself.
 */
package com.base.subscribe.template

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog

class SubDefaultCancelRenewalDialog(context: Context) : SubBaseCancelRenewalDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initView(), because findViewById searches this content
        // view.
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
