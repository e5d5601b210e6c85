/*
 * Unchecked exception that carries a message and wraps an underlying cause.
 */
package util;

public final class WrapperException extends RuntimeException {
    public WrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
