package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Class that represents body part of a log request
 *
 * @param payload - log payload
 */
@Keep
data class LogBody(
    @SerializedName("payload") val payload: Any
)
