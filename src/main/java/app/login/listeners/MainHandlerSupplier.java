package app.login.listeners;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class MainHandlerSupplier implements Function0 {
    public final int kind;

    public MainHandlerSupplier(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds a new Handler bound to the main looper on every call; any other kind
        // delegates to CharDirectionality.a().
        switch(this.kind) {
            case 0: {
                return new Handler(Looper.getMainLooper());
            }
            default: {
                return CharDirectionality.a();
            }
        }
    }
}
