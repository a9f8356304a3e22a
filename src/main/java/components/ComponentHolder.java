package components;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept with an activity's retained component; holds the creation extras while the activity lives.
 */
public final class ComponentHolder {
    /**
     * Set by callers; nothing here fills or clears it.
     */
    public CreationExtras extras;
}
