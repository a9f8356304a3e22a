/*
 * Wraps a context so that any LayoutInflater requested from it is a clone bound to this wrapper,
 * letting views created through it reach the fragment. Every other service comes from the base
 * context.
 */
package components;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context of a fragment with a component: views inflated through it belong to the fragment.
 */
public final class ComponentContext extends ContextWrapper {
    public final Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public ComponentContext(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public ComponentContext(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // The clone is made on first request and reused. The base inflater comes from the
        // constructor, or else from the base context.
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
