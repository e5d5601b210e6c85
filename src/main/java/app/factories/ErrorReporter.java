package app.factories;

import kotlin.jvm.functions.Function1;

/** Holds the callback that ErrorReporterFactory wraps, which reports an error to its screen. */
public final class ErrorReporter {
    public final Function1 report;

    public ErrorReporter(Function1 report) {
        this.report = report;
    }
}
