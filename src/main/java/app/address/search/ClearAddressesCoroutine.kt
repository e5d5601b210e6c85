/*
 * Saves the current address state, cancels any pending request, empties the suggestions and posts
 * the rebuilt list, clears entry text, drops the toolbar action, then signals completion.
 */
package app.address.search

class ClearAddressesCoroutine(private val viewModel: DestinationViewModel) {
    suspend fun invokeSuspend() {
        viewModel.addressSaver.saveAnyState(viewModel.currentAddress)
        viewModel.requestHandle?.cancel()
        val uiList = viewModel.suggestions
        uiList.clear()
        viewModel.suggestionItems.postValue(viewModel.buildSuggestionItems(uiList))
        viewModel.clearEntryText()
        val state = viewModel.uiState.value
        viewModel.uiState.postValue(state?.copy(toolbarAction = null))
        viewModel.onCompleted()
    }
}
