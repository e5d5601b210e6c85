/*
 * Fills in Sentry Android options when Sentry starts. The DSN comes from a string resource of the
 * application held in AppDependencies, and environment and release come from the constructor.
 * Default PII sending is turned off.
 */
package app.di2;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.Sentry;

import kotlin.jvm.internal.Intrinsics;

public final class SentryOptionsConfigurer implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final String environment;
    public final AppDependencies resources;
    public final String release;

    public SentryOptionsConfigurer(AppDependencies resources, String environment, String release) {
        this.resources = resources;
        this.environment = environment;
        this.release = release;
    }

    @Override
    public final void configure(SentryAndroidOptions sentryOptions) {
        SentryAndroidOptions options = sentryOptions;
        Intrinsics.checkNotNullParameter(options, "options");
        // Reads the DSN through the application's resources at configure time, so the application
        // in resources must be set before Sentry calls this.
        options.setDsn(this.resources.application.getString(2131952847));
        options.setEnvironment(this.environment);
        options.setRelease(this.release);
        // Keeps Sentry from attaching default personal data to events.
        options.setSendDefaultPii(false);
    }
}
