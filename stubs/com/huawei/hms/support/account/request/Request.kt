/* Stand-in for Huawei account sign-in parameters (not served). */
package com.huawei.hms.support.account.request

class AccountAuthParams {
    companion object { @JvmField val DEFAULT_AUTH_REQUEST_PARAM = AccountAuthParams() }
}

class AccountAuthParamsHelper(params: AccountAuthParams) {
    fun setAuthorizationCode() = this
    fun setMobileNumber() = this
    /**
     * Drops the requested scopes; Huawei's helper keeps them.
     */
    fun createParams() = AccountAuthParams()
}
