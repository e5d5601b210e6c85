/*
 * Holds the mutable logging context that AppLogger and its loggers share, along with the local,
 * remote and event outputs. The context starts from fixed build values. enrichContext stamps the
 * device time on each call and fills the token and passenger id from shared preferences only while
 * they are null. persist writes those preferences. Every change replaces the whole context value
 * through copy.
 */
package app.booking

import android.content.Context
import app.logger.ProductLogger
import app.update.AppSettings
import com.belronex.core.logger.LoggingContext
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal class LoggerRepository(
    private val appContext: Context,
    appPreferences: AppSettings,
    val localLogger: LogcatLogger,
    val remoteLogger: RemoteLogger,
    val eventSink: ProductLogger,
) {

    /**
     * Replaced as a whole on each change, never mutated in place.
     */
    var loggingContext: LoggingContext = LoggingContext(
        appVersionName = "1.13.0",
        productVersionName = "4.13.0",
        buildNumber = "16",
        applicationId = "com.sampletaxi.passengerapp",
        buildFlavour = "prod",
        humanReadableId = "sampletaxi",
        bookingChannelId = "<BOOKING_CHANNEL_ID>",
        isDebug = false,
    )

    /** Where direct callers write their lines: the local logger. */
    val sink: LogcatLogger get() = localLogger

    /**
     * Any exception is caught and logged locally, so callers never see it. Steps assigned before
     * the failure stay in effect.
     */
    fun enrichContext() {
        try {
            loggingContext = loggingContext.copy(
                deviceInfo = loggingContext.deviceInfo.copy(
                    deviceTime = ZonedDateTime.now()
                        .format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
                ),
            )

            // Only a null field is filled, so a value set at runtime through AppLogger is not
            // overwritten by the stored one.
            if (loggingContext.xPePtknToken == null) {
                loggingContext = loggingContext.copy(
                    xPePtknToken = appContext
                        .getSharedPreferences("belronex_logger_prefs", Context.MODE_PRIVATE)
                        .getString("xPePtkn", null),
                )
            }

            if (loggingContext.passengerFirebaseId == null) {
                loggingContext = loggingContext.copy(
                    passengerFirebaseId = appContext
                        .getSharedPreferences("belronex_logger_prefs", Context.MODE_PRIVATE)
                        .getString("PASSENGER_FIREBASE_ID", null),
                )
            }
        } catch (e: Exception) {
            localLogger.log(
                "LoggerRepository",
                "Error updating logging context fields",
                e,
                null,
            )
        }
    }

    /** The names the view models use for [enrichContext], [localLogger] and [loggingContext]. */
    fun prepare() = enrichContext()

    val consoleLogger: LogcatLogger get() = localLogger

    val attributes: LoggingContext get() = loggingContext

    fun updateContext(update: LoggingContext.() -> LoggingContext) {
        loggingContext = loggingContext.update()
    }

    /**
     * Local only, with no remote report; it enriches first, like the AppLogger methods do.
     */
    fun log(logTag: String, message: String, throwable: Throwable? = null) {
        enrichContext()
        localLogger.log(logTag, message, throwable, null)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) = log(tag, message, throwable)

    /**
     * apply() updates the preferences in memory at once and writes to disk in the background. The
     * in-memory context is left unchanged, so callers set it separately.
     */
    fun persist(key: String, value: String) {
        appContext.getSharedPreferences(AppLogger.LOGGER_PREFS, Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }
}
