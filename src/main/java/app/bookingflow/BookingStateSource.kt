/*
 * Contract for validating a booking per account, loading state and observing bookings as an
 * account Result.
 */
package app.bookingflow

import app.auth.user.DomainAccount
import app.result.Outcome
import app.result.Result

interface BookingStateSource {
    fun validateBooking(account: DomainAccount) : Outcome.Empty
    fun loadState(): Outcome.Empty
    fun observeBookings(): Result<DomainAccount>
}
