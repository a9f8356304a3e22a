/*
 * A network error dialog that neither back press nor outside touch can close, so the user has to
 * tap cancel or retry. Each button gets a debounced click handler that receives this dialog:
 * cancel uses SubNetErrorDismiss and retry uses SubNetErrorRetryClick.
 */
package com.base.subscribe.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.subscribe.ui2.SafeDialog
import app.subscribe.ui2.SubNetErrorDismiss
import app.subscribe.ui2.SubNetErrorRetryClick
import app.util.click as bindDebounceClick
import com.base.subscribe.R

/**
 *网络错误管理
 */
class SubNetErrorDialog(context: Context,val retryCallback: () -> Unit) : SafeDialog(context,R.style.AppDialog)  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // Unlike LoadDialog, which only blocks outside touches, this also blocks the back press.
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)
        val cancel = findViewById<AppCompatTextView>(R.id.net_error_tv_cancel)
        cancel.bindDebounceClick(SubNetErrorDismiss(this))
        findViewById<AppCompatTextView>(R.id.net_error_tv_retry).bindDebounceClick(SubNetErrorRetryClick(this))
    }
}
