/*
 * Captures the device's manufacturer, model, OS release, API level, default time zone and current
 * zoned time as a Gson-serializable record.
 */
package com.belronex.core.logger

import android.os.Build
import androidx.annotation.Keep
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

/**
 * Defaults are evaluated at each construction, so deviceTime records when the instance was built;
 * a LoggingContext built without deviceInfo gets its own fresh DeviceInfo.
 */
@Keep
data class DeviceInfo(
    @SerializedName("manufacturer")
    val manufacturer: String? = Build.MANUFACTURER,

    @SerializedName("model")
    val model: String? = Build.MODEL,

    @SerializedName("osVersion")
    val osVersion: String? = Build.VERSION.RELEASE,

    @SerializedName("osApiLevel")
    val osApiLevel: Int? = Build.VERSION.SDK_INT,

    @SerializedName("timeZone")
    val timeZone: String? = TimeZone.getDefault().id,

    @SerializedName("deviceTime")
    val deviceTime: String? = ZonedDateTime.now().format(DateTimeFormatter.ISO_ZONED_DATE_TIME),

)
