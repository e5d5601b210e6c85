package com.belronex.core.logger

import android.os.Build
import androidx.annotation.Keep
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import t6.b_2

/**
 * Defaults are evaluated at each construction, so every instance snapshots the device and the
 * current clock and zone; deviceTime is an ISO zoned string, not an epoch value.
 */
@Keep
data class DeviceInfo(
    @b_2("manufacturer")
    val manufacturer: String? = Build.MANUFACTURER,

    @b_2("model")
    val model: String? = Build.MODEL,

    @b_2("osVersion")
    val osVersion: String? = Build.VERSION.RELEASE,

    @b_2("osApiLevel")
    val osApiLevel: Int? = Build.VERSION.SDK_INT,

    @b_2("timeZone")
    val timeZone: String? = TimeZone.getDefault().id,

    @b_2("deviceTime")
    val deviceTime: String? = ZonedDateTime.now().format(DateTimeFormatter.ISO_ZONED_DATE_TIME),

)
