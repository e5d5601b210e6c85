/*
 * A shared contract for saving a possibly null offer and reporting an Outcome.
 */
package zenvavel

import app.booking.domain.DomainBooking
import app.booking.domain.Offer
import app.result.Outcome

interface SaveZenvaVelUseCase {
    suspend fun saveOffer(offer: Offer?): Outcome
}
