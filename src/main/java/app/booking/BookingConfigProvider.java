/*
 * Builds a new RemoteLogger each time call runs. It registers a new LoggingFeature with the core
 * returned by SdkRegistry, then asks the registry's core for its "logs" feature and unwraps it to
 * reach that feature's name and writer. When the feature is present, a ForwardingLogHandler sends
 * entries through an entry factory named after the core and a sampler at rate 100. When it is
 * absent, an error goes to the core's internal logger and a DisabledLogHandler is used instead.
 * Three fixed attributes are added to the logger before it is returned.
 */
package app.booking;

import callbacks.Producer;

import core.FeatureCore;
import core.FeatureScope;

import diagnostics.DiagnosticLogger;

import generator.LogEntryFactory;

import handlers.DisabledLogHandler;
import handlers.ForwardingLogHandler;
import handlers.LogHandler;

import logconfig.DefaultLogOptions;

import logging.LoggingFeature;

import logs.LogMessages;
import logs.RemoteLogger;

import model.LogRecord;

import sampling.RateSampler;

import sdk.SdkRegistry;

import storage.EventWriter;

public final class BookingConfigProvider implements Producer {
    @Override
    public final Object call() {
        DefaultLogOptions options = new DefaultLogOptions<>();
        LoggingFeature feature = null;
        FeatureCore core = (FeatureCore) SdkRegistry.getInstance(null);
        core.registerFeature(new LoggingFeature(core, options));
        SdkRegistry.verbosity = 3;
        FeatureCore logsCore = (FeatureCore) SdkRegistry.getInstance(null);
        FeatureScope scope = logsCore.getFeature("logs");
        if (scope != null) {
            feature = (LoggingFeature) scope.unwrap();
        }
        LogHandler handler;
        // The sample rate is fixed at 100 percent
        if (100.0F > 0.0F) {
            // Without a "logs" scope there is no writer to forward to, so logging is switched off
            // rather than failing.
            if (feature == null) {
                DiagnosticLogger.Defaults.log(logsCore.getInternalLogger(), DiagnosticLogger.Level.ERROR, DiagnosticLogger.Target.USER, LogMessages.featureMissing, null, false, 56);
                handler = new DisabledLogHandler();
            } else {
                String name = feature.name;
                String coreName = logsCore.getName();
                LogEntryFactory entryFactory = new LogEntryFactory(coreName);
                EventWriter<LogRecord> writer = feature.writer;
                RateSampler sampler = new RateSampler<>(100.0F);
                handler = new ForwardingLogHandler(name, entryFactory, logsCore, writer, false, false, sampler, -1);
            }
        } else {
            handler = new DisabledLogHandler();
        }
        RemoteLogger logger = new RemoteLogger(handler);
        logger.addAttribute("human-readable-id", "demotaxico");
        logger.addAttribute("booking-channel-id", "YOUR_BOOKING_CHANNEL_ID");
        logger.addAttribute("product-version-name", "4.13.0");
        return logger;
    }
}
