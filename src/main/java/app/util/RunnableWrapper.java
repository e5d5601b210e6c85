/*
 * Runnable that delegates run to the wrapped runnable and reports that runnable's toString as its
 * own.
 */
package app.util;

public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return this.runnable.toString();
    }
}
