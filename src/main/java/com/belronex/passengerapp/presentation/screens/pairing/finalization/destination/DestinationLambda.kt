package routing

import androidx.lifecycle.Observer
import app.core.Event
import app.favourites.di.NoResult
import destination.BaseDestinationFragment

/**
 * The pairing destination search's observer of the favourite actions' results
 * (its one caller passes kind 1): a favourite
 * changed or removed takes the search's pin away, as the address searches' observer does
 * (`ActivityResultCallback`'s kind 1). An event already taken does nothing.
 */
class DestinationLambda(private val fragment: BaseDestinationFragment<*>, private val kind: Int) : Observer<Event<NoResult>> {
    override fun onChanged(value: Event<NoResult>) {
        if (value.consume() != null) {
            fragment.viewModel.removePin()
        }
    }
}
