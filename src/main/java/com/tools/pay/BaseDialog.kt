package com.tools.pay

import android.app.Dialog
import android.content.Context
import android.view.Window

/** The SDK's dialogs: no title bar. */
open class BaseDialog(context: Context) : Dialog(context) {
    init {
        // Must run before any content is set, because Dialog rejects window features requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
