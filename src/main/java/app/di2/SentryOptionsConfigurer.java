package app.di2;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.l2_2;
import io.sentry.t1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies DSN, environment and release to Sentry options, and keeps default PII off.
 */
public final class SentryOptionsConfigurer implements t1_2.a_2 {
    public final String environment;
    public final AppDependencies resources;
    public final String release;

    public SentryOptionsConfigurer(AppDependencies resources, String environment, String release) {
        this.resources = resources;
        this.environment = environment;
        this.release = release;
    }

    @Override
    public final void a(l2_2 sentryOptions) {
        // The cast fails with ClassCastException unless Android options are passed.
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
        Intrinsics.f(options, "options");
        // The DSN is read from an app string resource, so it follows the build's resources.
        options.setDsn(this.resources.application.getString(2131952847));
        options.setEnvironment(this.environment);
        options.setRelease(this.release);
        // Default PII stays off, so Sentry does not attach user-identifying data on its own.
        options.setSendDefaultPii(false);
    }
}
