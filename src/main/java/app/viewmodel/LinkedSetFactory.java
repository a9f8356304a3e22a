/*
 * Gson object constructor that yields a new empty LinkedHashSet, keeping insertion order.
 */
package app.viewmodel;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;

public final class LinkedSetFactory implements ObjectConstructor {
    @Override
    public Object construct() {
        return new LinkedHashSet();
    }
}
