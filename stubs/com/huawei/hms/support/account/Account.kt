/*
 * Stand-in for Huawei account sign-in (not served). There is no Huawei ID here: silent sign-in fails
 * with an ApiException and the sign-in page comes back without an account.
 */
package com.huawei.hms.support.account

import android.app.Activity
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.huawei.hms.support.api.client.Status

object AccountAuthManager {
    @JvmStatic fun getService(activity: Activity, params: AccountAuthParams): AccountAuthService = AccountAuthService()
    @JvmStatic fun parseAuthResultFromIntent(data: Intent?): Task<AuthAccount> =
        Task.failed(ApiException(Status(2002, "no huawei account")))
}
