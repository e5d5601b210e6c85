/*
 * Saves a pickup date, possibly null, and reports an Outcome.
 */
package app.bookingdate

import java.time.ZonedDateTime
import app.result.Outcome

interface SaveBookingDateUseCase {

    suspend fun save(bookingDate: ZonedDateTime?): Outcome
}
