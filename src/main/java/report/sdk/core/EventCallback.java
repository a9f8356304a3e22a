/*
 * A single-method callback that receives one result of type T.
 */
package report.sdk.core;

public interface EventCallback<T> {
    void onResult(T result);
}
