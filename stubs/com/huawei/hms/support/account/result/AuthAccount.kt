/* Stand-in for Huawei's signed-in account (not served). */
package com.huawei.hms.support.account.result

class AuthAccount(val authorizationCode: String?)
