/*
 * Keeps fleets in memory: fetchFleetsFor stores them, fetchFleets returns them or an error when
 * none are stored, and currentFleetsFlow clears them.
 */
package fleet.memory

import app.booking.domain.Fleets
import app.fleet.domain.CurrentFleetsRepository
import app.result.Outcome
import app.result.Result
import error.AppError

class InMemoryFleetRepository : CurrentFleetsRepository {
    /**
     * Null until fetchFleetsFor runs and again after currentFleetsFlow, and each later store
     * replaces the earlier one.
     */
    private var fleet: Fleets? = null
    override fun fetchFleetsFor(fleets: Fleets): Outcome {
        fleet = fleets
        return Outcome.Empty
    }

    override suspend fun fetchFleets(): Result<Fleets> {
        return fleet?.let { Result.SuccessResult(it) }
            ?: Result.ErrorResult(error = AppError("No in memory fleets found"))
    }

    // Clears the stored fleets.
    override fun currentFleetsFlow(): Outcome {
        fleet = null
        return Outcome.Empty
    }
}
