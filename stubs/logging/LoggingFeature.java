package logging;

import core.FeatureCore;
import logconfig.DefaultLogOptions;
import model.LogRecord;
import storage.EventWriter;

/** Stand-in for the remote logging SDK's logs feature: its name and the writer of its records. */
public final class LoggingFeature {
    public final String name = "logs";
    public final EventWriter<LogRecord> writer = new EventWriter<>();

    public LoggingFeature(FeatureCore core, DefaultLogOptions<?> options) {
    }
}
