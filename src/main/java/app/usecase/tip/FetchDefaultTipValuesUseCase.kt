package app.usecase.tip

import error.AppError
import app.lanvitor.FetchDefaultTipUseCase
import app.result.Result
import tipcalculation.TipValueCalculator
import app.tipping.DomainTip

/**
 * Fetches default tip values for the type of the current tip.
 */
class FetchDefaultTipValuesUseCase(
    private val repository: FetchDefaultTipUseCase,
    private val calculator: TipValueCalculator
) : SuspendAction<Result<List<DomainTip>>> {

    override suspend operator fun invoke(): Result<List<DomainTip>> {
        // Reads the passenger's saved default tip, not the one tied to the ride being tracked,
        // without forcing a refresh.
        val result = when (val currentTip = repository.lanviTor(false)) {
            is Result.SuccessResult -> {
                val tip = currentTip.data
                calculator.getValuesForType(tip?.monetaryAmount?.type)
            }
            is Result.ErrorResult -> {
                // Returns at once, so a failed fetch never reaches the calculator.
                return Result.ErrorResult(AppError("Problem fetching current tip"))
            }
        }

        // Calculator errors are replaced by a generic message; the original error is dropped.
        return when (result) {
            is Result.SuccessResult -> result
            is Result.ErrorResult -> Result.ErrorResult(AppError("Problem fetching tip options"))
        }
    }
}
