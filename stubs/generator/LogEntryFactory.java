/*
 * Copies attributes and tags into new ordered collections and adds the held service name.
 */
package generator;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import model.LogRecord;

/** Stand-in for the remote logging SDK's log generator: makes a record, stamped now. */
public final class LogEntryFactory {
    private final String service;

    public LogEntryFactory(String service) {
        this.service = service;
    }

    public LogRecord generate(String loggerName, int level, String message, Throwable throwable,
            Map<String, Object> attributes, Set<String> tags) {
        return new LogRecord(loggerName, service, level, message, throwable, new LinkedHashMap<>(attributes),
                new LinkedHashSet<>(tags), System.currentTimeMillis());
    }
}
