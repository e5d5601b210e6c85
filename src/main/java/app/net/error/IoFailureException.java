/*
 * An IOException subtype that carries only a message, with no cause.
 */
package app.net.error;

import java.io.IOException;

public final class IoFailureException extends IOException {
    private static final long serialVersionUID = 1L;

    public IoFailureException(String str) {
        super(str);
    }
}
