package logs;

/** Stand-in for the remote logging SDK's user messages. */
public final class LogMessages {
    public static final String featureMissing =
            "You're trying to create a Logger instance, but the Logs feature was not registered.";

    private LogMessages() {
    }
}
