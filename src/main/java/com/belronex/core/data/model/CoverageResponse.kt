package com.belronex.core.data.model

/**
 * Whether the place asked about lies in a served area; null when the backend does not say.
 */
data class CoverageResponse(
    val coverage: Boolean? = null,
)
