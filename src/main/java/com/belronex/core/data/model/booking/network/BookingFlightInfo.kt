/*
 * Describes a booking's flight for Gson: flight number, airline, arrival time, terminal, and
 * counts of small bags, large bags and passengers.
 */
package com.belronex.core.data.model.booking.network

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Arrival time is held twice, once as a Date in arrivalTime and once as plain text in
 * arrivalTimeLocal; every field defaults to null.
 */
data class BookingFlightInfo (
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("airline")
    val airline: String? = null,
    @SerializedName("arrivalTime")
    val arrivalTime: Date? = null,
    @SerializedName("arrivalTimeLocal")
    val arrivalTimeLocal: String? = null,
    @SerializedName("totalSmallBags")
    val totalSmallBags: Int? = null,
    @SerializedName("totalLargeBags")
    val totalLargeBags: Int? = null,
    @SerializedName("totalPassengers")
    val totalPassengers: Int? = null,
    @SerializedName("terminal")
    val terminal: String? = null
)
