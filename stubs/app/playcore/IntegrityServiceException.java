package app.playcore;

/** Stand-in for Play Core's service failure (the integrity client's internals, not served here). */
public class IntegrityServiceException extends RuntimeException {

    public IntegrityServiceException(String message) {
        super(message);
    }
}
