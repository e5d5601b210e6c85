/*
 * Gives a fare estimate, as an Outcome, for a travel distance.
 */
package app.pricing.estimate

import app.result.Outcome

interface FareEstimateSource {
    suspend fun estimateFare(travelDistance: Double): Outcome
}
