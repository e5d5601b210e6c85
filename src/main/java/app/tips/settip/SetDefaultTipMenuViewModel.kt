/*
 * A view model for a menu where the user picks a default tip, built on TipOptionsViewModel, which
 * supplies tipOptions, currentTip, tipOptionsLiveData and updateTip. setProgressVisible rebuilds
 * the option list and the submit button state, using the pending selectedTip and falling back to
 * the saved currentTip. The submit button calls onTipSelected, which saves the pending choice
 * through updateTip. The base class then reports the result through onTipUpdateSucceeded or
 * onUpdateFailed. Each analytics event is tracked on a viewModelScope coroutine on the IO
 * dispatcher.
 */
package app.tips.settip

import domain.usecase.analytics.Analytics
import analytics.events.DefaultTipSelectedEvent
import analytics.events.DefaultTipViewedEvent
import analytics.events.UpdateDefaultTipFailedEvent
import analytics.events.UpdateDefaultTipSucceededEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.configuration.ConfigurationRepository
import app.coupon.cell.IconModel
import app.booking.model.TipItemType
import app.booking.model.TipOptionsItemModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.lanvitor.FetchDefaultTipUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import payment.dialog.ActivityCloser as Navigator
import app.paymentmethodlist.TipClickListener
import app.tipping.DomainTip
import app.tips.TipOptionsViewModel
import app.usecase.offer.CurrencyOfferResolver
import app.usecase.offer.PercentageOfferResolver
import app.usecase.tip.FetchDefaultTipValuesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rating.OtherTipClickListener
import ui.StringResolver

class SetDefaultTipMenuViewModel(
    application: Application,
    fetchUserTipUseCase: FetchDefaultTipUseCase,
    fetchTipsValuesUseCase: FetchDefaultTipValuesUseCase,
    tipTextFormatter: CurrencyTextFormatter,
    suffixFormatter: SuffixFormatter,
    offerPercentageResolver: PercentageOfferResolver,
    offerCurrencyResolver: CurrencyOfferResolver,
    configurationRepository: ConfigurationRepository,
    private val tipUseCase: Analytics,
    @JvmField val navigator: Navigator,
    private val router: () -> Unit
) : TipOptionsViewModel(
    application,
    fetchUserTipUseCase,
    fetchTipsValuesUseCase,
    tipTextFormatter,
    suffixFormatter,
    offerPercentageResolver,
    offerCurrencyResolver,
    configurationRepository
) {
    /**
     * Pending choice not yet saved; while null, the list and button treat currentTip as the
     * selection.
     */
    @JvmField
    var selectedTip: DomainTip? = null

    val dialogState = MutableLiveData<ToolbarModel>()
    /**
     * The submit button starts hidden and not loading; setProgressVisible shows it once the
     * pending choice differs from the saved tip.
     */
    val tipMenuState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = StringResolver.resolve(this@SetDefaultTipMenuViewModel, R.string.submit),
            isLoading = false,
            isVisible = false,
            onClick = ::onTipSelected
        )
    }

    override fun onStart() {
        dialogState.postValue(
            ToolbarModel(
                title = StringResolver.resolve(this@SetDefaultTipMenuViewModel, R.string.tip_menu_title_text).format(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_cancel,
                    contentDescription = StringResolver.resolve(this@SetDefaultTipMenuViewModel, R.string.cancel),
                    onClick = ::requestDismiss
                )
            )
        )
        // The screen state set here is replaced by 0 when onTipOptionsShown runs.
        setScreenState(2)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs off the main thread and is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(DefaultTipViewedEvent)
        }
    }

    override fun requestDismiss() {
        // Dismissing the menu is handed to the router lambda supplied by the caller.
        router.invoke()
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
        val tips = tipOptions
        val selected = selectedTip ?: currentTip
        // Each predefined tip becomes one enabled item; only items equal to the effective
        // selection are marked selected, and the click listener receives the tip and its position.
        val options: List<TipOptionsItemModel> = tips.mapIndexed<DomainTip, TipOptionsItemModel> { index, tip ->
            TipOptionsItemModel(
                amountLabel = formatTipLabel(tip),
                isEnabled = true,
                isLoading = false,
                isSelected = tip == selected,
                onClick = TipClickListener(this@SetDefaultTipMenuViewModel, tip, index),
                type = TipItemType.TIP_VALUE,
            )
        }

        // The "other" option is only offered alongside the predefined tips
        val items: List<TipOptionsItemModel> = if (options.isNotEmpty()) {
            // Decides how the trailing "other" item looks: with tips 5, 10, 15, currentTip 12 and
            // no pending choice, nothing matches, so "other" shows 12 in its label and is the
            // selected item; with currentTip 10 it shows the plain label and is not selected.
            val currentPredefined = tips.find { it == selectedTip ?: currentTip }
            mutableListOf<TipOptionsItemModel>().apply {
                addAll(
                    options + TipOptionsItemModel(
                        amountLabel = if (currentPredefined != null) {
                            StringResolver.resolve(this@SetDefaultTipMenuViewModel, R.string.tip_option_other)
                        } else {
                            StringResolver.resolve(this@SetDefaultTipMenuViewModel, R.string.tip_option_other_with_value, formatTipLabel(currentTip))
                        },
                        isEnabled = true,
                        isSelected = currentPredefined == null,
                        onClick = OtherTipClickListener(this@SetDefaultTipMenuViewModel, 1),
                        type = TipItemType.TIP_OTHER
                    )
                )
            }
        } else {
            // With no predefined tips, the list is empty and the "other" item is left out as well.
            emptyList()
        }

        tipOptionsLiveData.postValue(items)

        // Rebuilding clears any loading state; the button shows only while the pending choice
        // differs from currentTip, so a null selectedTip keeps it hidden.
        tipMenuState.postValue(
            tipMenuState.value?.copy(
                isLoading = false,
                isVisible = (selectedTip ?: currentTip) != currentTip
            )
        )
    }

    override fun onTipOptionsShown() {
        setScreenState(0)
    }

    override fun onUpdateFailed() {
        // After a failed save, the list and button are rebuilt from the unchanged state, which
        // also clears the button's loading flag.
        setProgressVisible(true)
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(UpdateDefaultTipFailedEvent)
        }
    }

    override fun onTipUpdateSucceeded() {
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(UpdateDefaultTipSucceededEvent)
        }
        // Copies the posted list with every item enabled again; the items are not rebuilt.
        tipOptionsLiveData.postValue(tipOptionsLiveData.value?.map {
            it.copy(isEnabled = true)
        })

        // After a successful save, there is nothing left to submit, so the button is hidden.
        tipMenuState.postValue(
            tipMenuState.value?.copy(
                isLoading = false,
                isVisible = false
            )
        )
    }

    /**
     * The submit button: records the selection event and saves the pending selection as the
     * default tip.
     */
    private fun onTipSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(DefaultTipSelectedEvent)
        }
        // Saves whatever is pending, which may still be null if nothing was picked.
        updateTip(selectedTip)
    }
}
