/*
 * Fetches favourites through the view model's use case and, on success, replaces its home, work
 * and custom favourites; an error result leaves them as they were.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.favourites2.DomainFavourites
import app.result.Result

class FetchFavouritesCoroutine(private val viewModel: FavouritesListViewModel) {

    suspend operator fun invoke() {
        when(val result = viewModel.getFavouriteUseCase.fetchFavourites(10)) {
            is Result.SuccessResult<*> -> {
                viewModel.customFavourites.clear()
                // A data value that is not DomainFavourites throws here, after the clear, leaving
                // the custom list empty.
                val domainFavourites = result.data as DomainFavourites
                viewModel.home = domainFavourites.home
                viewModel.work = domainFavourites.work
                viewModel.customFavourites.addAll(domainFavourites.customs)
            }
            is Result.ErrorResult -> {
                // Nothing to do here
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
