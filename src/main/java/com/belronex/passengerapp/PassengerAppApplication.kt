/*
 * Sets up app-wide logging first, then starts background initialization. onCreate builds a
 * ProductLogger from the two named ProductLogApi clients and a NetworkDetailsProvider, installs a
 * LoggerRepository joining it with logcat and remote loggers as AppLogger.instance, and logs
 * APP_STARTED. It then creates a main-thread coroutine scope, registers the activity holder for
 * lifecycle callbacks and runs four initializers in one coroutine.
 */
package com.belronex.passengerapp

import activitytracking.ActivityContextHolder
import app.booking.AppLogger
import app.booking.LogcatLogger
import app.booking.LoggerRepository
import app.booking.RemoteLogger
import app.core.ApiClient
import app.init.InitConfigHolder
import app.init.InitializeCrashReportingUseCase
import app.init.MapRendererInitializer
import app.injection.BaseApplication
import app.logger.LogMessage
import app.logger.NetworkDetailsProvider
import app.logger.ProductLogApi
import app.logger.ProductLogger
import app.notifications.InitializeNotificationsUseCase
import app.update.AppSettings
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class PassengerAppApplication : BaseApplication() {

    @Inject lateinit var initializeCrashReportingUseCase: InitializeCrashReportingUseCase

    @Inject lateinit var initializeDatadogUseCase: InitConfigHolder

    @Inject lateinit var initializeMapUseCase: MapRendererInitializer

    @Inject lateinit var contextProvider: ActivityContextHolder

    /**
     * Not injected; assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope

    @Inject lateinit var initializeNotificationsUseCase: InitializeNotificationsUseCase

    @Inject
    @Named("belronex_log_authenticated")
    lateinit var belronexLoggerApiAuthenticatedClient: ApiClient<ProductLogApi>

    @Inject
    @Named("belronex_log_unauthenticated")
    lateinit var belronexLoggerApiUnauthenticatedClient: ApiClient<ProductLogApi>

    @Inject lateinit var applicationInfoRepository: AppSettings

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so the lateinit fields below
        // may only be read after this call.
        super.onCreate()
        val networkDetailsProvider = NetworkDetailsProvider(applicationContext)
        val belronexLogger = ProductLogger(
            belronexLoggerApiAuthenticatedClient,
            belronexLoggerApiUnauthenticatedClient,
            networkDetailsProvider,
        )
        val logcatLogger = LogcatLogger()
        val remoteLogger = RemoteLogger()
        AppLogger.instance = LoggerRepository(
            applicationContext,
            applicationInfoRepository,
            logcatLogger,
            remoteLogger,
            belronexLogger,
        )
        AppLogger.logEvent(
            LogMessage.APP_STARTED,
            LogData("PassengerAppApplication started", null),
            false,
            LogSeverity.INFO,
        )
        // SupervisorJob stops one failed child from cancelling the scope; Dispatchers.Main runs
        // launched work on the main thread.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        registerActivityLifecycleCallbacks(contextProvider)

        // The initializers run in order in one coroutine; if one throws, the later ones never run.
        coroutineScope.launch {
            initializeCrashReportingUseCase.init()
            initializeDatadogUseCase()
            initializeNotificationsUseCase()
            initializeMapUseCase()
        }
    }
}
