/*
 * Holds one airport pickup flag, canSkip, which defaults to false.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class AirportPickupSettings(
    @JsonField("canSkip")
    val canSkip: Boolean = false,
)
