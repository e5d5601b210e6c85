/*
 * Holds a latitude and longitude pair; either may be null, which is the default.
 */
package com.belronex.core.data.model.address

data class Coordinates(val latitude: Double? = null, val longitude: Double? = null)
