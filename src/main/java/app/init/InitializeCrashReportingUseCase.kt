/*
 * Starts Sentry for Android with options built by SentryOptionsConfigurer from the app config's
 * environment and product version. It then tags the global scope from that same config and always
 * returns Outcome.Empty.
 */
package app.init

import app.di2.AppDependencies
import app.di2.SentryOptionsConfigurer
import app.di2.SentryScopeTags
import app.result.Outcome
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.Sentry

class InitializeCrashReportingUseCase(private val dependencies: AppDependencies) {

    suspend fun init(): Outcome {

        val appConfig = dependencies.dependency.config

        val sentryConfigurer = SentryOptionsConfigurer(
            dependencies,
            appConfig.environment,
            appConfig.productVersion,
        )

        // Manually initialize SentryAndroid with the customized options
        val options = AndroidLogger()
        SentryAndroid.init(
            dependencies.application,
            options,
            sentryConfigurer,
        )

        // Runs after init so the tags land on the initialized SDK's scope.
        Sentry.configureScope(
            SentryScopeTags(appConfig)
        )

        return Outcome.Empty
    }
}
