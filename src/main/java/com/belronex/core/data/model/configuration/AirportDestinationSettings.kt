/*
 * Holds two airport destination flags, enabled and skippable, each defaulting to false.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class AirportDestinationSettings(
    @JsonField("isEnabled")
    val isEnabled: Boolean = false,
    @JsonField("canSkip")
    val canSkip: Boolean = false,
)
