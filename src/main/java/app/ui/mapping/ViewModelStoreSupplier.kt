package app.ui.mapping

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.history.HistoryPrebookingPaymentViewModel
import app.injection.ViewModelFactory

/**
 * The history's prebooking payment view model that the current activity's store holds (made by
 * [factory] when it holds none), shared with the flight form that tells it of updated flight info.
 */
class ViewModelStoreSupplier(
    private val store: ViewModelStore?,
    private val factory: ViewModelFactory<*>
) : () -> HistoryPrebookingPaymentViewModel {
    override fun invoke() = ViewModelProvider(store!!, factory)[HistoryPrebookingPaymentViewModel::class.java]
}
