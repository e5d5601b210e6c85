/*
 * Models a booking's driver: identity and reference, name parts, licence, picture link, phone
 * number and a current position held as a BookingLocation.
 */
package com.belronex.core.data.model.booking.network

/**
 * Every property defaults to null, so callers can set only the fields they know.
 */
data class BookingDriver(
        val id: String? = null,
        val ref: String? = null,
        val name: String? = null,
        val givenName: String? = null,
        val familyName: String? = null,
        val licence: String? = null,
        val pictureUrl: String? = null,
        val currentPosition: BookingLocation? = null,
        val phoneNumber: String? = null
)
