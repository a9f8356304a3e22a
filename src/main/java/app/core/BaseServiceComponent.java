/*
 * Abstract type joining the view-model entry and generated-component interfaces.
 */
package app.core;

import app.provider.GeneratedComponent;
import app.viewmodel.ViewModelSupport;

public abstract class BaseServiceComponent implements ViewModelSupport.ViewModelEntry, GeneratedComponent {
}
