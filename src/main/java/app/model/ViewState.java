/*
 * Mutable holder for a view's enabled and visible flags and a position.
 */
package app.model;

public final class ViewState {
    public boolean isEnabled;
    public boolean isVisible;
    public int position;
}
