/*
 * Holds latitude and longitude as non-null strings, with no value-based equality.
 */
package com.belronex.core.data.model.booking.network

class PassengerLocation(
    val latitude: String,
    val longitude: String
)
