/*
 * Abstract type that only gathers the injector, handler, factory-entry and generated-component
 * interfaces into one contract; AppComponent extends it.
 */
package app.core;

import app.page.handlers.DebugActivityInjector;
import app.page.handlers.HomeActivityInjector;
import app.page.handlers.PhoneRules;
import app.page.handlers.SingleProductCompleteHandler;
import app.provider.GeneratedComponent;
import components.FragmentComponentManager;
import factories.ViewModelFactories;

public abstract class BaseComponent implements HomeActivityInjector, PhoneRules, DebugActivityInjector,
        SingleProductCompleteHandler, ViewModelFactories.ActivityEntry, FragmentComponentManager.FragmentBuilderEntry,
        GeneratedComponent {
}
