/*
 * Describes a booking's vehicle as optional strings, each null by default, so callers set any
 * subset by name.
 */
package com.belronex.core.data.model.booking.network

data class BookingVehicle(
    val id: String? = null,

    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val plate: String? = null,
    val colour: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null,
    val mapIconUrl: String? = null
)
