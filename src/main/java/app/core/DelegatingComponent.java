package app.core;

import app.viewmodel.ViewModelFactories;

/**
 * Each getConfig call builds a new factory from the AppComponent.
 */
public final class DelegatingComponent extends BaseViewModelComponent {
    public final AppComponent mainComponent;
    public DelegatingComponent(AppComponent component){
        this.mainComponent = component;
    }
    @Override
    public final ViewModelFactories.InternalFactory getConfig() {
        return mainComponent.createToastProvider();
    }
}
