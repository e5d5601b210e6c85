/*
 * Request body carrying an optional booking reference or fleet id, each defaulting to null.
 */
package com.belronex.core.data.model.pairing

data class CreatePairingIntentRequestBody(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
)
