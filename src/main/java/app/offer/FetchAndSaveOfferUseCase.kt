/*
 * Fetches delivery fleets, saves the first offer of the first fleet, and folds each outcome into
 * one Result. Saving happens only after an offer is found. No coverage passes through unchanged,
 * and any other fetch result becomes a generic error.
 */
package app.offer

import app.booking.pickup.FetchDeliveryFleetsUseCase
import app.coverage.CoverageResult
import app.result.Outcome
import zenvavel.SaveNotPlacedZenvaVelUseCase
import domain.result.Result
import error.AppError

/**
 * Fetches the first offer of the first delivery fleet and saves it to the
 * current booking.
 */
class FetchAndSaveOfferUseCase(
    private val offerSource: FetchDeliveryFleetsUseCase,
    private val offerSaver: SaveNotPlacedZenvaVelUseCase
) {

    suspend fun fetchOffer(): Result {
        return when (val fleetsResult = offerSource.fetchFleets()) {
            is CoverageResult.SuccessResult -> {
                // Guards fleets[0] and first() below from throwing; offers of later fleets are
                // never checked.
                if (fleetsResult.data.fleets.isEmpty() || fleetsResult.data.fleets[0].offers.isEmpty()) {
                    Result.Error(AppError("No delivery offer found"))
                } else {
                    val offer = fleetsResult.data.fleets[0].offers.first()
                    // On a successful save, the saved offer itself is returned.
                    when (offerSaver.saveOffer(offer)) {
                        is Outcome.Empty -> Result.Success(offer)
                        is Outcome.Error -> Result.Error(AppError("Could not save offer to current booking"))
                    }
                }
            }
            is CoverageResult.NoCoverageError -> Result.NoCoverageError
            else -> Result.Error(AppError("Unable to fetch fleets"))
        }
    }
}
