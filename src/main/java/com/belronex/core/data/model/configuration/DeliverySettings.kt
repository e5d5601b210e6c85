/*
 * Holds one delivery flag, isEnabled, which is false unless set.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class DeliverySettings(
    @JsonField("isEnabled")
    val isEnabled: Boolean = false
)
