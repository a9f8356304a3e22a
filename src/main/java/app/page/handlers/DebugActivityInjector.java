package app.page.handlers;

import com.draritia.genie.presentation.page.DebugActivity;

/**
 * Injector of DebugActivity; the activity component implements it.
 */
public interface DebugActivityInjector {
    void configureDebug(DebugActivity debug);
}
