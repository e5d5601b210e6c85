package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import t6.b_2

/**
 * Message and data of a log entry; both may be null.
 */
@Keep
data class LogData(
    @b_2("message") val message: String?,
    @b_2("data") val data: Any?,
)
