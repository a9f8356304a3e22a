/*
 * Abstract type that only combines the retained-component, builder-entry and lifecycle-entry
 * interfaces; MainComponent extends it.
 */
package app.core;

import app.manager.RetainedComponentManager;
import app.provider.GeneratedComponent;
import app.retained.RetainedComponent;
import components.ComponentManager;

public abstract class BaseScreenComponent implements RetainedComponent, ComponentManager.ActivityBuilderEntry,
        RetainedComponentManager.LifecycleEntry, GeneratedComponent {
}
