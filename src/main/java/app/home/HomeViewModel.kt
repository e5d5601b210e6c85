/*
 * Holds home-screen state: starting launches two independent coroutines bound to the view model's
 * lifetime, one on the main dispatcher and one on IO, and stopping calls the injected coordinator.
 * Collaborators arrive as constructor parameters, several of them as plain function types.
 */
package app.home

import android.app.Application
import androidx.lifecycle.P_2
import androidx.lifecycle.viewModelScope
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.configuration.ConfigurationRepository
import app.coupon.cell.CellModel
import app.error.ErrorHandler
import app.result.Outcome
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    application: Application,
    val repository: FetchCurrentInMemoryBookingUseCase,
    val tracker: ErrorHandler,
    val navigator: suspend () -> Outcome,
    val router: (String) -> Any?,
    val coordinator: () -> Any?,
    val configurationRepository: ConfigurationRepository,
) : BaseViewModel(application) {
    val cellModelState = P_2<CellModel>()
    val bannerState = P_2<CellModel>()
    var errorMessage: String? = null

    override fun onStart() {
        viewModelScope.launch {
            initSupport()
        }
        // Runs concurrently with the first launch, so the order in which the two finish is not
        // fixed.
        viewModelScope.launch(Dispatchers.IO) {
            initDriver()
        }
    }
    override fun onStop() {
        // Its return value is discarded.
        coordinator()
    }
}
