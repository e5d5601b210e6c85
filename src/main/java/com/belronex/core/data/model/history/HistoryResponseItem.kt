/*
 * Describes one past booking as Gson reads it from JSON, with each property bound to its key
 * through @SerializedName. Nested values such as origin, destination, pricing, ratings and vehicle
 * reuse the booking network models, while payment uses the history-specific HistoryPayment type.
 * Every property is nullable with a null default, so a key missing from the response leaves that
 * property null.
 */
package com.belronex.core.data.model.history

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingUserInfo
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingTime

/**
 * As a data class it derives equals, hashCode, copy and toString from all 23 constructor
 * properties. Times such as createdAt and pickupTime stay raw strings, with timezone kept beside
 * them and not applied here. The lists ratings and waypoints can be null as well as empty, so
 * callers must handle both.
 */
data class HistoryResponseItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("passengerId")
    val passengerId: String? = null,
    @SerializedName("bookingId")
    val bookingId: String? = null,
    @SerializedName("passengerAccountType")
    val passengerAccountType: String? = null,
    @SerializedName("bookingChannelId")
    val bookingChannelId: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("dispatchId")
    val dispatchId: String? = null,
    @SerializedName("status")
    val status: BookingStatus? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("origin")
    val origin: BookingLocation? = null,
    @SerializedName("destination")
    val destination: BookingLocation? = null,
    @SerializedName("userInfo")
    val userInfo: BookingUserInfo? = null,
    @SerializedName("pricing")
    val pricing: BookingPricing? = null,
    @SerializedName("pickupTime")
    val pickupTime: String? = null,
    @SerializedName("waitingTime")
    val waitingTime: BookingWaitingTime? = null,
    @SerializedName("ratings")
    val ratings: List<BookingRating>? = null,
    @SerializedName("payment")
    val payment: HistoryPayment? = null,
    @SerializedName("waypoints")
    val waypoints: List<BookingLocation>? = null,
    // The backend calls this flag "requiresConfirmation".
    @SerializedName("requiresConfirmation")
    val requiresPaymentAuthorization: Boolean? = null,
    @SerializedName("scheduleType")
    val scheduleType: BookingScheduleType? = null,
    @SerializedName("vehicle")
    val vehicle: BookingVehicle? = null
)
