/*
 * Declares a final class with no members or behavior.
 */
package phonelogin.ui;

public final class EmptyPlaceholder {
}
