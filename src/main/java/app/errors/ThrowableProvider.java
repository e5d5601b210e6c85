/*
 * Abstract type whose subclasses return a Throwable from getFailure.
 */
package app.errors;

public abstract class ThrowableProvider {
    abstract public Throwable getFailure();
}
