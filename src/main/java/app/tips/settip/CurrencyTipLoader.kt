package app.tips.settip

import app.tipping.TipType
import kotlinx.coroutines.CoroutineScope

// Switches the custom tip menu to a currency amount when that option is picked.
class CurrencyTipLoader(
    private val viewModel: SetCustomTipMenuViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; only the switch to the currency type matters.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyTipType(TipType.CURRENCY)
    }
}
