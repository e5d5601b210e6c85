/*
 * Request body carrying a single pairing code, which defaults to null.
 */
package com.belronex.core.data.model.pairing

data class ValidatePairingIntentRequestBody(
    val code: String? = null,
)
