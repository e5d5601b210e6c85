package app.address.search

/**
 * Text callback for the primary field: clears the chosen pickup address, stores the typed text,
 * then reports the change; type is unused.
 */
class SearchTextFocusFunction(private val viewModel: DestinationViewModel) : (String, Any?) -> Unit {
    override fun invoke(query: String, type: Any?) {
        viewModel.currentAddress = viewModel.currentAddress.copy(pickupAddress = null)
        viewModel.updatePrimaryText(query)
        viewModel.onTextChanged(query)
    }
}
