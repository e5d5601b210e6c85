/*
 * Holds the driver's name and identifiers for a past booking. All fields are optional.
 */
package com.belronex.core.data.model.history

/**
 * Unlike the data classes beside it, this is a plain class, so equality is by reference.
 */
class HistoryDriver(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val ref: String? = null
)
