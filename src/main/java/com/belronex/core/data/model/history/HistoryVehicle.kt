/*
 * Holds vehicle details as nullable strings, with no @SerializedName keys, unlike its neighbours.
 */
package com.belronex.core.data.model.history

/**
 * A plain class, so two instances compare by reference, not by their values.
 */
class HistoryVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val plate: String? = null,
    val color: String? = null,
    val registration: String? = null,
    val ref: String? = null
)
