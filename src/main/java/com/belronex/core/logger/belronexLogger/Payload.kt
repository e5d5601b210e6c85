package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import com.belronex.core.logger.LoggingContext
import t6.b_2

/**
 * Class that represents payload
 *
 * @param bookingChannelId - channel id
 * @param messageCode - log message code
 * @param context - logging context
 * @param logData - structure holding LogData
 * @param severity - info,debug ,warn or ERROR
 */
@Keep
data class Payload(
    @b_2("bookingChannelId") val bookingChannelId: String?,
    @b_2("messageCode") val messageCode: String?,
    @b_2("context") val context: LoggingContext,
    @b_2("logData") val logData: LogData,
    @b_2("severity") val severity: LogSeverity
)
