/*
 * Fleet data contract: two Outcome-returning calls and a suspending fetch yielding Result<Fleets>.
 */
package app.fleet.domain

import app.booking.domain.Fleets
import app.result.Outcome
import app.result.Result

interface CurrentFleetsRepository {

    fun currentFleetsFlow(): Outcome

    fun fetchFleetsFor(fleets: Fleets): Outcome

    suspend fun fetchFleets(): Result<Fleets>
}
