/*
 * Holds a latitude and longitude pair, each nullable and null by default.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class DefaultLocation(
    @JsonField("latitude")
    val latitude: Double? = null,
    @JsonField("longitude")
    val longitude: Double? = null
)
