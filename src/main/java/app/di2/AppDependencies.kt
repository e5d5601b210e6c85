/*
 * Bundles the Application with a SentryConfigModule, exposed to Java as plain fields.
 */
package app.di2

import android.app.Application
import app.di.modules.SentryConfigModule

class AppDependencies(
    @JvmField val application: Application,
    @JvmField val dependency: SentryConfigModule,
)
