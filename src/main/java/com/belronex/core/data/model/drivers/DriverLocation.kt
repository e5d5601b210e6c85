/*
 * Holds a coordinate pair and its update time, each possibly null.
 */
package com.belronex.core.data.model.drivers

data class DriverLocation(
    val lastUpdatedAt: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
