package app.address.domain

import app.result.Outcome

/**
 * The addresses held for the booking being made; going back to the pickup step lets them go.
 */
fun interface AddressRepository {
    fun setResult(): Outcome.Empty
}
