package app.core;

import app.base.BaseActivityInjector;
import app.manager.FragmentComponentManager;
import app.page.handlers.DebugActivityInjector;
import app.page.handlers.PhoneRules;
import app.page.handlers.SingleProductCompleteHandler;
import app.provider.GeneratedComponent;
import app.viewmodel.ViewModelFactories;

/**
 * The activity-level component type. It gathers the injector and entry interfaces that
 * AppComponent implements.
 */
public abstract class BaseComponent implements BaseActivityInjector, PhoneRules, DebugActivityInjector,
        SingleProductCompleteHandler, ViewModelFactories.ActivityEntry, FragmentComponentManager.FragmentBuilderEntry,
        GeneratedComponent {
}
