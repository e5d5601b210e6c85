package app.address.search

/**
 * Text callback for the secondary field: clears the chosen destination address, stores the typed
 * text, then reports the change; type is unused.
 */
class SearchTextChangedFunction(private val viewModel: DestinationViewModel) : (String, Any?) -> Unit {
    override fun invoke(query: String, type: Any?) {
        viewModel.currentAddress = viewModel.currentAddress.copy(destinationAddress = null)
        viewModel.updateSecondaryText(query)
        viewModel.onTextChanged(query)
    }
}
