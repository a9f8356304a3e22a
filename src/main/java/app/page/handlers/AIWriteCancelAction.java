/*
 * Callback run when AI writing is cancelled. The kind given at construction picks the branch in
 * invoke, and only kind 0 does any work: it shows a cancellation toast from the owning fragment.
 */
package app.page.handlers;

import android.widget.Toast;

import androidx.lifecycle.ViewModelStoreOwner;

import com.draritia.genie.R;
import com.draritia.genie.presentation.page.AIWriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AIWriteCancelAction implements Function0 {
    public final ViewModelStoreOwner savedStateOwner;
    public final int kind;
    public AIWriteCancelAction(ViewModelStoreOwner owner, int kind) {
        this.kind = kind;
        this.savedStateOwner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 ->  {
                // Kind 0 requires the owner to be an AIWriteFragment; any other owner fails this
                // cast.
                AIWriteFragment fragment = (AIWriteFragment) savedStateOwner;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.toast_cancel_ai_creation), 0).show();
                return Unit.INSTANCE;
            }
            default -> {
                // The other kind (SavedStateHandlesProvider.a) is in AIWriteCancelActionKinds.
                throw new IllegalArgumentException("kind " + kind);
            }
        }
    }
}
