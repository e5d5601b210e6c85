/*
 * Defines a single enum constant, booking, whose lowercase name is its string form.
 */
package com.belronex.core.data.model.booking.network

enum class BookingEntityType { booking }
