/* Stand-in for Huawei's account service (not served): no account, so silent sign-in fails. */
package com.huawei.hms.support.account.service

import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.api.client.Status

class AccountAuthService {
    fun silentSignIn(): Task<AuthAccount> = Task.failed(ApiException(Status(2002, "no huawei account")))
    val signInIntent: Intent get() = Intent("com.huawei.hms.account.SIGN_IN")
}
