package com.belronex.core.logger

import androidx.annotation.Keep
import com.belronex.core.logger.belronexLogger.NetworkDetails
import t6.b_2

/**
 * Every field but deviceInfo defaults to null, so a bare instance still carries a fresh
 * DeviceInfo. xPePtknToken alone has no b_2 name, so any serialized key for it comes from the
 * property name.
 */
@Keep
data class LoggingContext(
    @b_2("passengerFirebaseId")
    val passengerFirebaseId: String? = null,

    @b_2("latestActiveBookingId")
    val latestActiveBookingId: String? = null,

    @b_2("appVersionName")
    val appVersionName: String? = null,

    @b_2("productVersionName")
    val productVersionName: String? = null,

    @b_2("versionCode")
    val versionCode: String? = null,

    @b_2("applicationId")
    val applicationId: String? = null,

    @b_2("buildFlavour")
    val buildFlavour: String? = null,

    @b_2("humanReadableId")
    val humanReadableId: String? = null,

    @b_2("bookingChannelId")
    val bookingChannelId: String? = null,

    @b_2("buildNumber")
    val buildNumber: String? = null,

    @b_2("isDebug")
    val isDebug: Boolean? = null,

    @b_2("deviceInfo")
    val deviceInfo: DeviceInfo = DeviceInfo(),

    @b_2("networkDetails")
    val networkDetails: NetworkDetails? = null,

    val xPePtknToken: String? = null

)
