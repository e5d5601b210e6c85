/*
 * Keeps each registered feature under its name; registering another with that name replaces it.
 */
package core;

import java.util.HashMap;
import java.util.Map;

import diagnostics.DiagnosticLogger;
import logging.LoggingFeature;

/** Stand-in for the remote logging SDK's core: holds the registered features by name. */
public final class FeatureCore {
    private final String name;
    private final Map<String, FeatureScope> features = new HashMap<>();
    private final DiagnosticLogger internalLogger = new DiagnosticLogger.LogcatDiagnosticLogger();

    public FeatureCore(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void registerFeature(LoggingFeature feature) {
        features.put(feature.name, new FeatureScope(feature));
    }

    public synchronized FeatureScope getFeature(String featureName) {
        return features.get(featureName);
    }

    public DiagnosticLogger getInternalLogger() {
        return internalLogger;
    }
}
