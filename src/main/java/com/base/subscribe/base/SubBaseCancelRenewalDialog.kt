/*
 * Abstract dialog that, each time it starts, finds the view with id renewal_cancel in its layout
 * and forwards clicks on it to the onClickCancelRenewal callback.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.annotation.StyleRes

import util.bindClick

import com.base.subscribe.R

abstract class SubBaseCancelRenewalDialog : Dialog {

    // 取消续费功能的View
    var vCancelRenewal: View? = null

    var onClickCancelRenewal: (() -> Unit)? = null

    constructor(context: Context) : this(context, R.style.SubDialogStyle)

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    override fun onStart() {
        super.onStart()
        // The lookup runs in onStart, so the subclass's content view must be set by then; if the
        // layout has no such id, the field stays null and no click is bound.
        vCancelRenewal = findViewById(R.id.renewal_cancel)
        vCancelRenewal?.bindClick {
            onClickCancelRenewal?.invoke()
        }
    }

}
