package app.singleton;

import java.util.Set;

/**
 * Switches the application component gives to the other components.
 */
public final class SingletonHooks {
    /**
     * Private constructor: the class is never instantiated and only holds HookEntry.
     */
    private SingletonHooks() {
    }

    /**
     * The set holds at most one value: whether a detached fragment still reports its context.
     */
    public interface HookEntry {
        Set<Boolean> getEnabledFlags();
    }
}
