/*
 * Suspends until every job in offerJobs completes. Waiting on them does not cancel any.
 */
package app.booking.offer

import kotlinx.coroutines.joinAll

private suspend fun OfferViewModel.awaitOfferJobs() {
    offerJobs.joinAll()
}
