/*
 * Receives the outcome of a future: its value on success, or the failure otherwise.
 */
package app.concurrent;

public interface FutureCallback<V> {
    void onFailure(Throwable throwable);

    void onSuccess(V value);
}
