/*
 * Application base that supplies an AppComponent2, built around an AiWriteConfig for this
 * application, through its component manager and returns it from get().
 */
package app.core;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.manager.ApplicationComponent;
import app.manager.ApplicationComponentManager;
import app.module.AiWriteConfig;
import app.provider.Provider;

import com.draritia.genie.App;

public abstract class BaseApplication extends Application implements Provider {
    public boolean initialized = false;
    public final ApplicationComponentManager injector = new ApplicationComponentManager(new ApplicationComponent() {
        @Override
        public Object get() {
            return new AppComponent2(new AiWriteConfig(BaseApplication.this));
        }
    });

    @Override
    public final Object get() {
        return this.injector.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag limits this block to the first onCreate call. The casts throw
        // ClassCastException before super.onCreate runs if the component is not an AppInjector or
        // this object is not an App.
        if (!this.initialized) {
            this.initialized = true;
            Object baseDelegate = this.injector.generatedComponent();
            AppInjector delegate = ((AppInjector) baseDelegate);
            App app = (App) this;
            // throws if no component was created
            delegate.getClass();
        }
        super.onCreate();
    }


}
