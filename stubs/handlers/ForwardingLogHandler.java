package handlers;

import java.util.Map;
import java.util.Set;

import core.FeatureCore;
import generator.LogEntryFactory;
import model.LogRecord;
import sampling.RateSampler;
import storage.EventWriter;

/**
 * Stand-in for the remote logging SDK's forwarding handler: a log at or above the minimum level
 * (-1 for all) that the sampler keeps becomes a record written to the feature's writer.
 */
public final class ForwardingLogHandler implements LogHandler {
    private final String loggerName;
    private final LogEntryFactory entryFactory;
    private final EventWriter<LogRecord> writer;
    private final RateSampler<?> sampler;
    private final int minLevel;

    public ForwardingLogHandler(String loggerName, LogEntryFactory entryFactory, FeatureCore core,
            EventWriter<LogRecord> writer, boolean bundleWithTraces, boolean bundleWithRum, RateSampler<?> sampler,
            int minLevel) {
        this.loggerName = loggerName;
        this.entryFactory = entryFactory;
        this.writer = writer;
        this.sampler = sampler;
        this.minLevel = minLevel;
    }

    @Override
    public void handleLog(int level, String message, Throwable throwable, Map<String, Object> attributes, Set<String> tags) {
        if (level < minLevel || !sampler.sample()) {
            return;
        }
        writer.write(entryFactory.generate(loggerName, level, message, throwable, attributes, tags));
    }
}
