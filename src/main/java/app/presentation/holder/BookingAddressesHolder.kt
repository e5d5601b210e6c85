/*
 * Holds an application update repository and declares no members.
 */
package app.presentation.holder

import app.update.ApplicationUpdateRepository

class BookingAddressesHolder(
    private val source: ApplicationUpdateRepository,
)
