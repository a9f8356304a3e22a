package app.holder;

/**
 * The listener type SingletonHolder's EMPTY stands for; it has no members.
 */
public interface ClearDialogListener<R> {
}
