package com.belronex.core.logger

import androidx.annotation.Keep
import com.belronex.core.logger.belronexLogger.NetworkDetails
import com.google.gson.annotations.SerializedName

/**
 * Every field but deviceInfo defaults to null, so a bare instance still carries a fresh
 * DeviceInfo. xPePtknToken alone has no SerializedName name, so any serialized key for it comes from the
 * property name.
 */
@Keep
data class LoggingContext(
    @SerializedName("passengerFirebaseId")
    val passengerFirebaseId: String? = null,

    @SerializedName("latestActiveBookingId")
    val latestActiveBookingId: String? = null,

    @SerializedName("appVersionName")
    val appVersionName: String? = null,

    @SerializedName("productVersionName")
    val productVersionName: String? = null,

    @SerializedName("versionCode")
    val versionCode: String? = null,

    @SerializedName("applicationId")
    val applicationId: String? = null,

    @SerializedName("buildFlavour")
    val buildFlavour: String? = null,

    @SerializedName("humanReadableId")
    val humanReadableId: String? = null,

    @SerializedName("bookingChannelId")
    val bookingChannelId: String? = null,

    @SerializedName("buildNumber")
    val buildNumber: String? = null,

    @SerializedName("isDebug")
    val isDebug: Boolean? = null,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo = DeviceInfo(),

    @SerializedName("networkDetails")
    val networkDetails: NetworkDetails? = null,

    val xPePtknToken: String? = null

)
