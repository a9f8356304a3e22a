/*
 * Reads at most one boolean flag bound on the application's component. No flag gives false, one
 * flag gives its value, and more than one throws.
 */
package compat;

import android.content.Context;

import java.util.Set;

import app.provider.Provider;
import app.singleton.SingletonHooks;

/**
 * Reads the application component's switch for fragment contexts.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static boolean isInjectable(Context context) {
        // The application must implement Provider and its component must be a HookEntry, or these
        // casts throw ClassCastException.
        Object component = ((Provider) context.getApplicationContext()).get();
        Set<Boolean> flags = ((SingletonHooks.HookEntry) component).getEnabledFlags();
        if (flags.size() > 1) {
            throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        }
        return !flags.isEmpty() && flags.iterator().next();
    }
}
