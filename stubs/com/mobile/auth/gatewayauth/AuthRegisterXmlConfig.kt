/* Stand-in for the Aliyun number-auth SDK's registration of a custom XML layout on the one-key page. */
package com.mobile.auth.gatewayauth

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class AuthRegisterXmlConfig private constructor(val layoutId: Int, val delegate: AbstractPnsViewDelegate?) {
    class Builder {
        private var layoutId = 0
        private var delegate: AbstractPnsViewDelegate? = null
        fun setLayout(layoutId: Int, delegate: AbstractPnsViewDelegate) = apply { this.layoutId = layoutId; this.delegate = delegate }
        fun build() = AuthRegisterXmlConfig(layoutId, delegate)
    }
}
