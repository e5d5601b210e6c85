package app.paymentmethodlist

import app.tipping.DomainTip
import app.tips.settip.SetDefaultTipMenuViewModel

/**
 * Click on one predefined option of the default tip menu: makes that tip the pending selection
 * and rebuilds the options, which marks it and shows the submit button.
 */
class TipClickListener(
    private val viewModel: SetDefaultTipMenuViewModel,
    private val tip: DomainTip,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedTip = tip
        viewModel.setProgressVisible(false)
    }
}
