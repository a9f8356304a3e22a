/*
 * Provides one shared, raw-typed EmptyImpl that implements ClearDialogListener without overriding
 * anything.
 */
package app.holder;

public final class SingletonHolder<R> {

    public static final class EmptyImpl<R> implements ClearDialogListener<R> {}

    public static final EmptyImpl EMPTY = new EmptyImpl<>();

}
