package tipcalculation

import app.monetary.TipType
import app.result.Result
import app.tipping.DomainTip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import error.AppError

/**
 * The preset tips offered for a kind of tip: percentages of the fare, or amounts in the fare's
 * currency. A tip of no known kind has no presets.
 */
class TipValueCalculator {

    fun getValuesForType(type: TipType?): Result<List<DomainTip>> {
        val values = when (type) {
            TipType.PERCENTAGE -> PERCENTAGES
            TipType.CURRENCY -> AMOUNTS
            else -> return Result.ErrorResult(AppError("No tip options for tip type $type"))
        }
        return Result.SuccessResult(values.map { DomainTip(DomainMonetaryAmount(amountAsType = it, type = type)) })
    }

    companion object {
        private val PERCENTAGES = listOf(10.0, 15.0, 20.0)
        private val AMOUNTS = listOf(1.0, 2.0, 5.0)
    }
}

/** The tip presets under the name the ride's tip values use case gives them. */
typealias TipCalculator = TipValueCalculator
