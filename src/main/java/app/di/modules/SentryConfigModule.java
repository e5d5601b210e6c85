/*
 * Holds a SentryConfig given at construction in a final field and returns that same reference on
 * every invoke.
 */
package app.di.modules;

import com.belronex.core.data.model.sentry.SentryConfig;

import kotlin.jvm.functions.Function0;

public final class SentryConfigModule implements Function0 {

    public final SentryConfig config;

    public SentryConfigModule(SentryConfig config) {
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return this.config;
    }
}
