/*
 * Hosts address search screens: it inflates a layout holding a Compose view, feeds the view
 * model's state into AddressSearchContent, and relays resume to the view model. Favourite result
 * events reach an ActivityResultCallback through FavouriteObserver, and viewModel.onStart runs
 * once the content is set up.
 */
package app.address.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.ActivityResultCallback
import app.binding.ComposeViewBinding
import app.booking.map.BookingBaseFragment
import app.favourites.di.FavouriteActionsViewModel
import app.fields.SheetSize
import app.theme.PassengerTheme
import kotlin.jvm.internal.FunctionAdapter

abstract class BaseAddressFragment<T : DestinationViewModel>(viewModelClass: Class<T>) : BookingBaseFragment<T>(viewModelClass) {
    lateinit var viewBinding: ComposeViewBinding

    /**
     * Must be assigned before onCreateView, which reads it; reading it earlier throws.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * Final, so every subclass opens fully expanded.
     */
    final override fun getSheetSize(): SheetSize {
        return SheetSize.EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = DataBindingUtil.inflate(inflater, 2131492926, container, false)
        viewBinding.composeView.setContent {
            // The three LiveData values are observed as state, so new posts recompose the screen;
            // a suggestion list not yet posted renders as empty.
            val uiState = viewModel.uiState.observeAsState()
            val showPoweredByGoogleLogo = viewModel.showGoogleLogo.observeAsState()
            val pickupState = viewModel.primaryEntry
            val viasState = viewModel.entryListState
            val destinationState = viewModel.secondaryEntry
            val addressItems = viewModel.suggestionItems.observeAsState()
            PassengerTheme(false) {
                AddressSearchContent(
                    uiState.value,
                    pickupState.value,
                    viasState.value,
                    destinationState.value,
                    addressItems.value.orEmpty(),
                    showPoweredByGoogleLogo.value
                )
            }
        }
        // Observed with viewLifecycleOwner, so the subscription ends when the fragment's view is
        // destroyed.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, FavouriteObserver(ActivityResultCallback(this, 1)))
        viewModel.onStart()
        return viewBinding.root
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Equality and hash use the wrapped callback, so two observers over equal callbacks count as
     * the same observer.
     */
    class FavouriteObserver(private val callback: ActivityResultCallback) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return callback
        }

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: Any?) {
            callback.invoke(value)
        }
    }
}
