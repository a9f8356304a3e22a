package app.core;

import app.manager.ActivityComponentManager;
import app.manager.RetainedComponentManager;
import app.provider.GeneratedComponent;
import app.retained.RetainedComponent;

/**
 * The retained, per-screen component type implemented by MainComponent.
 */
public abstract class BaseScreenComponent implements RetainedComponent, ActivityComponentManager.ActivityBuilderEntry,
        RetainedComponentManager.LifecycleEntry, GeneratedComponent {
}
