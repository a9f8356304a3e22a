package app.login.listeners;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerSupplier implements Function0 {
    public final int kind;

    public MainHandlerSupplier(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds a new Handler bound to the main looper on every call.
        switch(this.kind) {
            case 0: {
                return new Handler(Looper.getMainLooper());
            }
            // The CharDirectionality kind (CharDirectionality.a, an R8 name of kotlin-stdlib) is in MainHandlerSupplierKinds.
            default: {
                throw new IllegalArgumentException("kind " + this.kind);
            }
        }
    }
}
