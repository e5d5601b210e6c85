/*
 * Saves an address as a favourite and maps the repository's outcome onto ConfirmFavouriteViewModel
 * state. The analytics event for the favourite type is tracked before the repository call, so it
 * is recorded even when the save fails. UI updates go out through LiveData postValue, so this can
 * run off the main thread.
 */
package app.favourite.confirm

import analytics.events.FavouriteAddHomeSaveSelectedEvent
import analytics.events.FavouriteAddWorkSaveSelectedEvent
import analytics.events.FavouriteAddressSaveSelectedEvent
import app.core.Event
import app.dialog.events.FavouriteLimitEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.FavouriteOperationResult

suspend fun saveFavouriteCoroutine(viewModel: ConfirmFavouriteViewModel, favouriteType: DomainFavouriteType, address: DomainAddress, name: String) {
    val domainEvent = when (favouriteType) {
        DomainFavouriteType.HOME -> FavouriteAddHomeSaveSelectedEvent
        DomainFavouriteType.WORK -> FavouriteAddWorkSaveSelectedEvent
        DomainFavouriteType.CUSTOM -> FavouriteAddressSaveSelectedEvent
    }
    viewModel.analytics.track(domainEvent)
    val result = viewModel.favouriteRepository.createFavourite(address, favouriteType, name)
    when (result) {
        is FavouriteOperationResult.SuccessState -> {
            viewModel.action.postValue(Event(ConfirmFavouriteHolder))
            viewModel.onConfirm()
        }
        is FavouriteOperationResult.FavouriteLimitErrorState -> {
            // Both error branches make the screen visible again and set the screen state to 0.
            viewModel.isVisible.postValue(true)
            viewModel.setScreenState(0)
            val error = result.error
            // The backend message is shown only when the error carries one
            if (error?.displayMessage != null) {
                // Both dialog variants call back onFavouriteLimitShown, but only this one carries
                // the backend error.
                val eventLoaderKey = GenericDialogErrorEventMessageFromBE(error, viewModel::onFavouriteLimitShown)
                viewModel.messageEvents.postValue(Event(eventLoaderKey))
            } else {
                viewModel.messageEvents.postValue(Event(FavouriteLimitEvent(viewModel::onFavouriteLimitShown)))
            }
        }
        is FavouriteOperationResult.ErrorState -> {
            viewModel.isVisible.postValue(true)
            viewModel.setScreenState(0)
            // Unlike the limit error, a generic error shows the confirm control again and posts no
            // message.
            viewModel.showConfirm.postValue(true)
        }
    }
}
