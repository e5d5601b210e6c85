package com.belronex.core.data.model.booking.network

/** The kind of wait the server announces for a booking, by the names it sends. */
enum class BookingGarriNia { short, long }
