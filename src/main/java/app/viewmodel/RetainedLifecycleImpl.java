package app.viewmodel;

import app.lifecycle.RetainedLifecycle;

/**
 * The lifecycle a retained component is created with.
 */
public final class RetainedLifecycleImpl implements RetainedLifecycle {
}
