package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import com.belronex.core.logger.LoggingContext
import com.google.gson.annotations.SerializedName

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
    @SerializedName("bookingChannelId") val bookingChannelId: String?,
    @SerializedName("messageCode") val messageCode: String?,
    @SerializedName("context") val context: LoggingContext,
    @SerializedName("logData") val logData: LogData,
    @SerializedName("severity") val severity: LogSeverity
)
