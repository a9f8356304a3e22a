/*
 * Abstract type that only bundles the fragment, dialog, page, view, sheet and binding injector
 * interfaces and the fragment factory entry into one contract. DelegatingComponent extends it and
 * answers getConfig by asking an AppComponent.
 */
package app.core;

import app.page.handlers.DialogInjector;
import app.page.handlers.HomeFragmentInjector;
import app.page.handlers.HistoryFragmentInjector;
import app.page.handlers.MessageDialog;
import app.page.handlers.PageInjector;
import app.page.handlers.PhoneInputBinding;
import app.page.handlers.SerializerCache;
import app.page.handlers.SheetInjector;
import app.page.handlers.ViewInjector;
import app.provider.GeneratedComponent;
import factories.ViewModelFactories;

public abstract class BaseViewModelComponent implements HomeFragmentInjector, DialogInjector, MessageDialog, PageInjector,
        ViewInjector, SheetInjector, HistoryFragmentInjector, PhoneInputBinding, SerializerCache, ViewModelFactories.FragmentEntry,
        GeneratedComponent {
}
