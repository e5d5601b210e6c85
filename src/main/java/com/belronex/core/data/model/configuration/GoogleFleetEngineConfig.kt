/*
 * Holds an optional Fleet Engine project id, which is null by default.
 */
package com.belronex.core.data.model.configuration

import json.JsonField

data class GoogleFleetEngineConfig(
    @JsonField("projectId")
    val projectId: String? = null
)
