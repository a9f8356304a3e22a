package app.core;

import app.page.handlers.DialogInjector;
import app.page.handlers.FragmentInjector;
import app.page.handlers.ListInjector;
import app.page.handlers.MessageDialog;
import app.page.handlers.PageInjector;
import app.page.handlers.PhoneInputBinding;
import app.page.handlers.SerializerCache;
import app.page.handlers.SheetInjector;
import app.page.handlers.ViewInjector;
import app.provider.GeneratedComponent;
import app.viewmodel.ViewModelFactories;

/**
 * The fragment and view-level component type. It gathers the injector interfaces implemented by
 * DelegatingComponent.
 */
public abstract class BaseViewModelComponent implements FragmentInjector, DialogInjector, MessageDialog, PageInjector,
        ViewInjector, SheetInjector, ListInjector, PhoneInputBinding, SerializerCache, ViewModelFactories.FragmentEntry,
        GeneratedComponent {
}
