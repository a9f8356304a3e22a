/*
 * Exposes an item count and an OptionType returned as the holder factory.
 */
package app.event;

import app.viewmodel.OptionType;

public interface Adapter {
    int getCount();

    OptionType getHolderFactory();
}
