package com.belronex.core.data.model

/**
 * The backend's error body; every field may be missing. displayTitle and displayMessage, when
 * present, are meant to be shown to the user as they are.
 */
data class BelroNexApiErrorResponse(
    val id: String? = null,
    val code: String? = null,
    val message: String? = null,
    val details: String? = null,
    val httpStatusCode: Int? = null,
    val displayTitle: String? = null,
    val displayMessage: String? = null,
)
