package app.di2;

import com.belronex.core.data.model.sentry.SentryConfig;

import io.sentry.P_2;
import io.sentry.e1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the configured identifiers as tags on each Sentry scope it is given.
 */
public final class SentryScopeTags implements e1_2 {
    public final SentryConfig config;

    public SentryScopeTags(SentryConfig config) {
        this.config = config;
    }

    @Override
    public final void b(P_2 scope) {
        Intrinsics.f(scope, "scope");
        // Tag keys are fixed strings; values come straight from the config.
        scope.h("human-readable-id", this.config.getHumanReadableId());
        scope.h("client-version", this.config.getClientVersion());
    }
}
