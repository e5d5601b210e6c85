/*
 * Partner delivery settings: an enabled flag plus url and icon url, which are non-null strings
 * with empty defaults.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class PartnerDeliverySettings(
    @JsonField("iconUrl")
    val iconUrl: String = "",
    @JsonField("isEnabled")
    val isEnabled: Boolean = false,
    @JsonField("url")
    val url: String = ""
)
