package sdk;

import java.util.HashMap;
import java.util.Map;

import core.FeatureCore;

/**
 * Stand-in for the remote logging SDK's registry: one core per instance name (the default one
 * under null), and the SDK's log verbosity.
 */
public final class SdkRegistry {
    public static int verbosity = 0;
    private static final Map<String, FeatureCore> INSTANCES = new HashMap<>();

    private SdkRegistry() {
    }

    public static synchronized Object getInstance(String name) {
        String key = name == null ? "_default" : name;
        return INSTANCES.computeIfAbsent(key, FeatureCore::new);
    }
}
