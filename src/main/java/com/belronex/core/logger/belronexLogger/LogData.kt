/*
 * Pairs an optional log message with optional arbitrary data for Gson serialization.
 */
package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogData(
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Any?,
)
