package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import t6.b_2

/**
 * Class that represents body part of a log request
 *
 * @param payload - log payload
 */
@Keep
data class LogBody(
    @b_2("payload") val payload: Any
)
