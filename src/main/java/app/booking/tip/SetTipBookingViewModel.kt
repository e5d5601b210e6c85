/*
 * Screen-specific subclass of SetTipViewModel that forwards every constructor dependency to the
 * base class except errorHandler, which it keeps for event tracking. It fills in the base class's
 * hooks: page-view and tip-saved events are sent from coroutines, the currency picker and tip
 * error hooks do nothing, and the title and currency name come from string resources.
 */
package app.booking.tip

import text.TextFormatter as t0_2
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.tip2.UpdateBookingCurrencyTipUseCase
import app.booking.tip2.UpdateBookingPercentageTipUseCase
import app.configuration.ConfigurationRepository
import app.tips.settip.SetTipViewModel
import quatebex.FetchQuateBexUseCase
import events.PageViewEvent
import events.TipSavedEvent
import app.resources.resolveString as getString
import app.resources.formatString as getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import formatting.PrefixNumberFormatter as TipValueState
import app.error.ErrorHandler
import validation.RangeValidator

class SetTipBookingViewModel(
    application: Application,
    fetchQuateBexUseCase: FetchQuateBexUseCase,
    updateBookingPercentageTipUseCase: UpdateBookingPercentageTipUseCase,
    updateBookingCurrencyTipUseCase: UpdateBookingCurrencyTipUseCase,
    tipValueState: TipValueState,
    dispatcher: t0_2,
    rangeValidator: RangeValidator,
    errorHandler: ErrorHandler,
    configurationRepository: ConfigurationRepository,
    navigator: () -> Unit,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCase

) : SetTipViewModel(
    application,
    fetchQuateBexUseCase,
    updateBookingPercentageTipUseCase,
    updateBookingCurrencyTipUseCase,
    tipValueState,
    dispatcher,
    rangeValidator,
    configurationRepository,
    navigator,
    fetchCurrentInMemoryBookingUseCase
) {

    /**
     * errorHandler is the one constructor parameter not passed to SetTipViewModel, so this field
     * is the only way the tracking overrides below can reach it.
     */
    val analytics = errorHandler

    override fun trackTipSavedEvent() {
        // Runs on the IO dispatcher inside viewModelScope, so the call stays off the main thread
        // and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(TipSavedEvent)
        }
    }

    /**
     * Left empty, so the base class's calls to these two hooks have no visible effect on this
     * screen.
     */
    override fun showCurrencyPicker() {}

    override fun showTipError() {}

    override fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(PageViewEvent)
        }
    }

    override fun getScreenTitle(): String = getString(R.string.source_to_pickup_tip_setup2)

    override fun getCurrencyName(): String = getString(R.string.cash)
}
