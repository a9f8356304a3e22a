/*
 * Callback contract that takes an activity, a user id and an error function to verify a user.
 */
package com.solrodor.kmzs.manager;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Keep
public interface UserVerifyCallback {
    void verifyUser(FragmentActivity activity, String userId, Function0<Unit> error);
}
