/*
 * Backs the custom tip screen on top of SetTipViewModel by overriding its hooks. Tip, tip value
 * and loading changes each rebuild a two-item option list (currency, then percentage) and post it
 * to tipTypes. Picking an option launches CurrencyTipLoader or PercentageTipLoader, which call
 * applyTipType back on this view model. The tracking hooks send the custom tip analytics events on
 * Dispatchers.IO.
 */
package app.tips.settip

import analytics.Analytics
import analytics.events.CustomTipSaveFailedEvent
import analytics.events.CustomTipSaveSelectedEvent
import analytics.events.CustomTipSaveSuccessEvent
import analytics.events.CustomTipViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.model.TipOptionsItemModel
import app.configuration.ConfigurationRepository
import app.lanvitor.FetchDefaultTipUseCase
import app.tipping.TipType
import formatting.PrefixNumberFormatter as TipValueState
import text.TextFormatter as TipsRepository
import ui.StringResolver
import app.usecase.offer.CurrencyOfferResolver
import app.usecase.offer.PercentageOfferResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import validation.RangeValidator

/**
 * Every dependency except analyticsTracker goes straight to SetTipViewModel; analyticsTracker is
 * kept here only for the tracking overrides.
 */
class SetCustomTipMenuViewModel(
    application: Application,
    fetchDefaultTipUseCase: FetchDefaultTipUseCase,
    percentageOfferResolver: PercentageOfferResolver,
    currencyOfferResolver: CurrencyOfferResolver,
    tipValueState: TipValueState,
    tipsRepository: TipsRepository,
    rangeValidator: RangeValidator,
    private val analyticsTracker: Analytics,
    configurationRepository: ConfigurationRepository,
    formState: (() -> Unit)?,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCase
) : SetTipViewModel(
    application,
    fetchDefaultTipUseCase,
    percentageOfferResolver,
    currencyOfferResolver,
    tipValueState,
    tipsRepository,
    rangeValidator,
    configurationRepository,
    formState,
    fetchCurrentInMemoryBookingUseCase
) {
    /**
     * Stays empty until the first rebuild; after that it always holds exactly two options.
     */
    val tipTypes: MutableLiveData<List<TipOptionsItemModel>> = MutableLiveData()

            override  fun onTipChanged() {
        viewModelScope.launch { loadTipTypes(enabled = true) }
    }

        override fun setLoading(loading: Boolean) {
        // The enabled flag is the inverse of loading, so setLoading(true) posts both options
        // disabled and setLoading(false) enables them again.
        viewModelScope.launch { loadTipTypes(enabled = !loading) }
        super.setLoading(loading)
    }

                override fun trackTipSavedEvent(){
        // Each tracking hook fires its event without waiting for the result.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(CustomTipSaveSelectedEvent)
        }
    }

        override fun trackTipSavedFailedEvent(){
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(CustomTipSaveFailedEvent)
        }
    }

    override fun trackTipSavedSuccessEvent(){
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(CustomTipSaveSuccessEvent)
        }
    }

    override fun onTrackPageView(){
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(CustomTipViewedEvent)
        }
    }

    override fun getCurrencyName(): String {
        // Resolves the string against this view model.
        return StringResolver.resolve(this, R.string.checkout_tip_set_custom_amount_currency_name)
    }

    override fun getScreenTitle(): String {
        return StringResolver.resolve(this,R.string.checkout_tip_set_custom_amount_title)
    }

    override fun onTipValueChanged() {
        // Rebuilds the list so both options show display text computed from the new value.
        viewModelScope.launch { loadTipTypes(enabled = true) }
    }

    /**
     * isSelected compares each option with the inherited tipType, so at most one option is
     * selected. Each onClick launches a new loader in viewModelScope, which then switches tipType
     * through applyTipType.
     */
    private suspend fun loadTipTypes(enabled: Boolean) {
        // Uses postValue, so the new list reaches observers on the main thread even when this runs
        // on another thread.
        tipTypes.postValue(
            listOf(
                TipOptionsItemModel(
                    StringResolver.resolve(this, R.string.checkout_tip_set_custom_amount_currency_tip),
                    computeTipTypeDisplay(TipType.CURRENCY),
                    isEnabled = enabled,
                    isSelected = tipType == TipType.CURRENCY,
                    onClick = { viewModelScope.launch(block = CurrencyTipLoader(this)) }
                ),
                TipOptionsItemModel(
                    StringResolver.resolve(this, R.string.checkout_tip_set_custom_amount_percentage_tip),
                    computeTipTypeDisplay(TipType.PERCENTAGE),
                    isEnabled = enabled,
                    isSelected = tipType == TipType.PERCENTAGE,
                    onClick = { viewModelScope.launch(block = PercentageTipLoader(this)) }
                ),
            )
        )
    }
}
