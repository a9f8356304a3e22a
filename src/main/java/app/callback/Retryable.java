/*
 * Single-method callback invoked to request a retry.
 */
package app.callback;

public interface Retryable {
    void onRetry();
}
