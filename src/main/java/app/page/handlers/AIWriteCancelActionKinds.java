package app.page.handlers;

import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The other kind of AIWriteCancelAction (SavedStateHandlesProvider.a, an R8 name of lifecycle), moved out of the
 * prompt dialog's cancel action.
 */
public final class AIWriteCancelActionKinds implements Function0 {
    public final ViewModelStoreOwner savedStateOwner;
    public final int kind;
    public AIWriteCancelActionKinds(ViewModelStoreOwner owner, int kind) {
        this.kind = kind;
        this.savedStateOwner = owner;
    }

    @Override
    public final Object invoke() {
        return SavedStateHandlesProvider.a(savedStateOwner);
    }
}
