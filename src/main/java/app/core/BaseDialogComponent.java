/*
 * Abstract type that only combines the injector, VipChecker provider, hook and retained-builder
 * entry interfaces.
 */
package app.core;

import app.config.VipChecker;
import app.manager.RetainedComponentManager;
import app.provider.GeneratedComponent;
import app.singleton.SingletonHooks;

public abstract class BaseDialogComponent implements AppInjector, VipChecker.Provider, SingletonHooks.HookEntry,
        RetainedComponentManager.RetainedBuilderEntry, GeneratedComponent {
}
