package app.media;

/**
 * Stand-in for the integrity client's failure with an error code (Play Core's internals under the
 * name the files call them by, not served here).
 */
public final class ReactionState extends Exception {

    public final int errorCode;

    public ReactionState(int errorCode, Throwable cause) {
        super("Integrity error " + errorCode, cause);
        this.errorCode = errorCode;
    }
}
