/*
 * The four severity levels a log event can be tagged with.
 */
package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep

@Keep
enum class LogSeverity { INFO, DEBUG, WARN, ERROR }
