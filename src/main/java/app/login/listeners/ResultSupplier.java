package app.login.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            // Kind 1 (CollectionsKt.g, an R8 name of kotlin-stdlib, over MimeTypeRegistry.entries) and
            // the last kind (ViewModelLazy.a, an R8 name of lifecycle) are in ResultSupplierKinds.
            default: {
                throw new IllegalArgumentException("kind " + this.kind);
            }
        }
    }
}
