package app.address.search

/**
 * Zero-argument callback that only forwards to the view model's onStop.
 */
class ResetFunction(private val viewModel: DestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onStop()
    }
}
