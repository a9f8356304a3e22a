/*
 * Forwards getConfig to the wrapped AppComponent, so each call returns a newly built factory
 * rather than a shared one.
 */
package app.core;

import factories.ViewModelFactories;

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
