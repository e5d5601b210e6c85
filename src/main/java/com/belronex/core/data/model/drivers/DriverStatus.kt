/*
 * Pairs a driver status value with its update time, both optional.
 */
package com.belronex.core.data.model.drivers

data class DriverStatus(
    val lastUpdatedAt: Long? = null,
    val status: DriverStatusType? = null
)
