package destination

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.address.search.AddressSearchContent
import app.address.search.DestinationViewModel
import app.booking.map.BookingBaseFragment
import app.fields.CurrentLocationFieldType
import app.fields.SheetSize
import app.theme.PassengerTheme
import app.hilt.managers.ComponentManager
import app.injection.FragmentComponentImpl
import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment

/**
 * The base of the pairing destination search (`PairingDestinationFragment`).
 * A booking sheet screen showing its destination
 * view model's address search, as [app.address.search.BaseAddressFragment] shows it, under
 * [getContentModifier], in the sheet size [getDisplayMode] gives.
 */
abstract class BaseDestinationFragment<T : DestinationViewModel>(viewModelClass: Class<T>) :
    BookingBaseFragment<T>(viewModelClass) {

    open fun getDisplayMode(): SheetSize = SheetSize.WRAP

    final override fun getSheetSize(): SheetSize = getDisplayMode()

    open fun getContentModifier(): Modifier = Modifier

    /** Its fragment component injects it as it attaches, as a Hilt fragment base's onAttach does. */
    override fun onAttach(context: Context) {
        if (this is PairingDestinationFragment) {
            (ComponentManager(this).generatedComponent() as FragmentComponentImpl).injectPairingDestination(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = ComposeView(requireContext()).apply {
            setContent {
                val uiState = viewModel.uiState.observeAsState()
                val showGoogleLogo = viewModel.showGoogleLogo.observeAsState()
                val addressItems = viewModel.suggestionItems.observeAsState()
                PassengerTheme(false) {
                    Box(modifier = getContentModifier()) {
                        AddressSearchContent(
                            uiState.value,
                            viewModel.primaryEntry.value,
                            viewModel.entryListState.value,
                            viewModel.secondaryEntry.value,
                            addressItems.value.orEmpty(),
                            showGoogleLogo.value,
                        )
                    }
                }
            }
        }
        // The search opens on the trip's destination field, as the address screens open on theirs.
        viewModel.showField(CurrentLocationFieldType)
        viewModel.onStart()
        return view
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
