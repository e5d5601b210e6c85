/*
 * Adds two tags to a Sentry scope, both read from the SentryConfig when run is called rather than
 * at construction.
 */
package app.di2;

import com.belronex.core.data.model.sentry.SentryConfig;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SentryScopeTags implements ScopeCallback {
    public final SentryConfig config;

    public SentryScopeTags(SentryConfig config) {
        this.config = config;
    }

    @Override
    public final void run(IScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Tags are read from config each run, so later config changes show up in later scopes.
        scope.setTag("human-readable-id", this.config.getHumanReadableId());
        scope.setTag("client-version", this.config.getClientVersion());
    }
}
