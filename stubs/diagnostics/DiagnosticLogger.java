package diagnostics;

import android.util.Log;

/** Stand-in for the remote logging SDK's internal logger: the SDK's own messages go to logcat. */
public interface DiagnosticLogger {
    enum Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum Target { USER, MAINTAINER, TELEMETRY }

    void log(Level level, Target target, String message, Throwable throwable);

    /** The logger every core starts with. */
    final class LogcatDiagnosticLogger implements DiagnosticLogger {
        @Override
        public void log(Level level, Target target, String message, Throwable throwable) {
            Log.println(level == Level.ERROR ? Log.ERROR : level == Level.WARN ? Log.WARN : Log.INFO,
                    "RemoteLogs", message + (throwable == null ? "" : ": " + throwable));
        }
    }

    /** The call with defaults, as the callers write it. */
    final class Defaults {
        private Defaults() {
        }

        public static void log(DiagnosticLogger logger, Level level, Target target, Object message,
                Throwable throwable, boolean onlyOnce, int defaultsMask) {
            logger.log(level, target, String.valueOf(message), throwable);
        }
    }
}
