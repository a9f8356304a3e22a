package com.callaren.phonelogin.data

/**
 * Body of the login server's calls: the one-key token, or the phone number with its SMS code.
 */
class OneKeyLoginRequestBean : Bean {
    /**
     * Any field left unset stays null.
     */
    var accessToken: String? = null
    var phoneNumber: String? = null
    var verifyCode: String? = null
}
