package app.checkout

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.fields.SheetSize
import app.injection.AppComponent
import app.injection.ViewModelFactory
import app.ui.common.BaseScreenFragment
import app.ui.common.BaseViewModel
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.pairing.createPairingFinalization

/**
 * The base of the pairing finalization (`PairingFinalizationFragment`):
 * a booking sheet screen in the size [getDisplayMode]
 * gives, its view model kept in the store [getViewModelStoreOwner] gives and made on the graph
 * with the pairing coordinator's moves.
 */
abstract class BaseFinalizationFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {

    open fun getDisplayMode(): SheetSize = SheetSize.WRAP

    final override fun getSheetSize(): SheetSize = getDisplayMode()

    open fun getViewModelStoreOwner(): ViewModelStore = viewModelStore

    final override fun requireViewModelStore(): ViewModelStore = getViewModelStoreOwner()

    override fun onAttach(context: Context) {
        val graph = (context.applicationContext as PassengerAppApplication).generatedComponent() as AppComponent
        binding = ViewModelFactory { viewModelClass.cast(graph.createPairingFinalization())!! }
        super.onAttach(context)
    }
}
