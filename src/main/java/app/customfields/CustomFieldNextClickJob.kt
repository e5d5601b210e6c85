/*
 * Sends the selected favourites through the navigator. An Empty outcome runs two follow-up view
 * model calls, and any other outcome emits an error and cancels.
 */
package app.customfields

import customfields.CustomFieldsViewModel

suspend fun CustomFieldsViewModel.customFieldNextClick() {
    val favourites = getSelectedFavourites()
    val result = this.navigator.obnoTix(fields = favourites)

    if (result is app.result.Outcome.Empty) {
        favouriteTypeUseCase()
        favouritesRepository()
    } else {
        // Unsuccessful
        emitErrorAndCancel()
    }
}
