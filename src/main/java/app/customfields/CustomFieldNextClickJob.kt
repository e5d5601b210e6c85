package app.customfields

suspend fun CustomFieldsViewModel.customFieldNextClick() {
    val favourites = getSelectedFavourites()
    val result = this.navigator.obnoTix(data = favourites)

    // Only Outcome.Empty counts as success; any other outcome ends the flow with an error.
    if (result is app.result.Outcome.Empty) {
        favouriteTypeUseCase.call()
        favouritesRepository.call()
    } else {
        // Unsuccessful
        emitErrorAndCancel()
    }
}
