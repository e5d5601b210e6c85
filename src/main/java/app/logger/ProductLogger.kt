/*
 * Sends product log entries to the server without blocking the caller, through either an
 * authenticated or an unauthenticated API client. Each call starts a coroutine on the IO
 * dispatcher, adds current network details to the logging context when they can be read, and posts
 * the entry through the matching client. The two paths differ only in how the token is handled:
 * the authenticated one clears it from the context and sends no header, while the unauthenticated
 * one puts it in both the context and the header.
 */
package app.logger

import android.annotation.SuppressLint
import app.core.ApiClient
import com.belronex.core.logger.LoggingContext
import com.belronex.core.logger.belronexLogger.LogBody
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import com.belronex.core.logger.belronexLogger.Payload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both clients expose the same ProductLogApi; which one is used depends only on which log method
 * is called.
 */
internal class ProductLogger(
    private val apiClientAuthenticated: ApiClient<ProductLogApi>,
    private val apiClientUnauthenticated: ApiClient<ProductLogApi>,
    private val networkDetailsProvider: NetworkDetailsProvider,
) {

    @SuppressLint("MissingPermission")
    fun logAuthenticated(
        humanReadableId: String,
        message: LogMessage,
        productCode: String,
        context: LoggingContext,
        data: LogData,
        severity: LogSeverity
    ) {
        // The call returns at once; the request runs on GlobalScope, so it is not cancelled with
        // any caller scope and no result or error comes back.
        GlobalScope.launch(Dispatchers.IO) {
            val loggingContext =
                try {
                    // Reading network state needs the network-state permission; a
                    // SecurityException or other failure is caught below, and the log is still
                    // sent with the context unchanged.
                    val details = networkDetailsProvider.buildNetworkDetails()
                    // Clears the token so the authenticated request carries none in its body.
                    context.copy(networkDetails = details, xPePtknToken = null)
                } catch (e: Exception) {
                    context
                }

            apiClientAuthenticated.call {
                apiClientAuthenticated.api.postProductLog(
                    bookingChannelHumanReadableId = humanReadableId,
                    productCode = productCode,
                    messageCode = message.messageCode,
                    logBody = LogBody(
                        payload = Payload(
                            bookingChannelId = context.bookingChannelId,
                            messageCode = message.messageCode,
                            context = loggingContext,
                            logData = data,
                            severity = severity,
                        )
                    )
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun logUnauthenticated(
        humanReadableId: String,
        message: LogMessage,
        productCode: String,
        xPePtknToken: String,
        context: LoggingContext,
        data: LogData,
        severity: LogSeverity
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val loggingContext =
                try {
                    val details = networkDetailsProvider.buildNetworkDetails()
                    // The token is put into the body context here and also sent as the X-PE-PTKN
                    // header below.
                    context.copy(networkDetails = details, xPePtknToken = xPePtknToken)
                } catch (e: Exception) {
                    context
                }

            apiClientUnauthenticated.call {
                apiClientUnauthenticated.api.postProductLog(
                    bookingChannelHumanReadableId = humanReadableId,
                    productCode = productCode,
                    messageCode = message.messageCode,
                    xPePtknToken = xPePtknToken,
                    logBody = LogBody(
                        payload = Payload(
                            bookingChannelId = context.bookingChannelId,
                            messageCode = message.messageCode,
                            context = loggingContext,
                            logData = data,
                            severity = severity,
                        )
                    )
                )
            }
        }
    }
}
