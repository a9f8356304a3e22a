/* Stand-in for the Aliyun number-auth SDK's delegate of a custom layout on the one-key page. */
package com.mobile.auth.gatewayauth.ui

import android.content.Context
import android.view.View

abstract class AbstractPnsViewDelegate {
    var rootView: View? = null
        internal set
    val context: Context? get() = rootView?.context

    abstract fun onViewCreated(view: View)

    fun findViewById(id: Int): View = rootView!!.findViewById(id)
}
