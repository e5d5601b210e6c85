package pickup

import androidx.lifecycle.Observer
import app.core.Event
import app.favourites.di.NoResult
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/** A favourite changed from its actions: the route search drops its pin, as the address search does, and the sheet's saved places load again. */
class FavouriteResultObserver(private val fragment: PickupAddressFragment) : Observer<Event<NoResult>> {
    override fun onChanged(value: Event<NoResult>) {
        value.consume() ?: return
        fragment.viewModel.destinationViewModel.removePin()
        fragment.viewModel.pickupViewModel.refreshFavourites()
    }
}
