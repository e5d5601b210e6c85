/*
 * Holds one log entry's fields, which LoggingFeature.toJson writes as one JSON object.
 */
package model;

import java.util.Map;
import java.util.Set;

/** Stand-in for the remote logging SDK's log record. */
public final class LogRecord {
    public final String loggerName;
    public final String service;
    public final int level;
    public final String message;
    public final Throwable throwable;
    public final Map<String, Object> attributes;
    public final Set<String> tags;
    public final long timestamp;

    public LogRecord(String loggerName, String service, int level, String message, Throwable throwable,
            Map<String, Object> attributes, Set<String> tags, long timestamp) {
        this.loggerName = loggerName;
        this.service = service;
        this.level = level;
        this.message = message;
        this.throwable = throwable;
        this.attributes = attributes;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
