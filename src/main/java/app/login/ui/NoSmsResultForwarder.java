/*
 * One object serves two callbacks and casts target on each call: activity results go with target
 * as a Function1 to ActivityResultCallerKt.b, and keyboard height changes go to
 * PlNoSmsFrag.onKeyboardChanged with target as the fragment. A target of the other type throws
 * ClassCastException.
 */
package app.login.ui;

import phonelogin.ui.KeyboardHeightCallback;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;

import kotlin.jvm.functions.Function1;

public final class NoSmsResultForwarder implements KeyboardHeightCallback, ActivityResultCallback {

    public final Object target;

    public NoSmsResultForwarder(Object target){
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResultCallerKt.b(result, (Function1) target);

    }

    @Override
    public void onHeightChanged(int height) {
        PlNoSmsFrag.onKeyboardChanged((PlNoSmsFrag) target, height);

    }
}
