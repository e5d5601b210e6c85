/*
 * Builds the tip option list for the base class. Each preset is marked loading, selected or
 * enabled from selectedTipIndex, currentTip and the enabled flag, and an Other item goes last.
 * updateTip clears selectedTipIndex before the base update.
 */
package tips

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.TipItemType
import app.booking.model.TipOptionsItemModel
import app.configuration.ConfigurationRepository
import app.core.Event
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.booking.tip2.UpdateBookingCurrencyTipUseCase
import app.booking.tip2.UpdateBookingPercentageTipUseCase
import app.tipping.DomainTip
import app.tips.Defaults
import app.tips.TipOptionsViewModel
import app.usecase.tip.FetchElnoViaTipValuesUseCase
import quatebex.FetchQuateBexUseCase
import com.belronex.passengerapp.R
import ui.StringResolver

class TipsViewModel(application: Application,
                    fetchQuateBexUseCase: FetchQuateBexUseCase,
                    fetchElnoViaTipValuesUseCase: FetchElnoViaTipValuesUseCase,
                    currencyTextFormatter: CurrencyTextFormatter,
                    suffixFormatter: SuffixFormatter,
                    updateBookingPercentageTipUseCase: UpdateBookingPercentageTipUseCase,
                    updateBookingCurrencyTipUseCase: UpdateBookingCurrencyTipUseCase,
                    private val switchableAction: () -> Unit,
                    configurationRepository: ConfigurationRepository) : TipOptionsViewModel(application,
        fetchQuateBexUseCase,
        fetchElnoViaTipValuesUseCase,
        currencyTextFormatter,
        suffixFormatter,
        updateBookingPercentageTipUseCase,
        updateBookingCurrencyTipUseCase,
        configurationRepository) {
    val tipLiveData = MutableLiveData<Event<Defaults>>()
    val tipEvent: LiveData<Event<Defaults>>
        get() = tipLiveData

    override fun updateTip(domainTip: DomainTip?) {
        // Cleared first, so the next list build marks selection by currentTip instead of showing a
        // loading item.
        selectedTipIndex = null
        super.updateTip(domainTip)
    }

    var selectedTipIndex: Int? = null

    /** Set when the passenger picks a preset tip rather than another amount. */
    var customTipMode = false

    override fun setProgressVisible(isEnabled: Boolean) {
        val tipValues = tipOptions
        val currentTip = currentTip
        // Example: options 10, 15 and 20 with selectedTipIndex 1 and isEnabled true give item 1
        // loading and disabled, items 0 and 2 enabled, and none selected. With the index null and
        // currentTip 15, item 1 is selected.
        val items = tipValues.mapIndexed { index, domainTip ->
            val isChecked = index == selectedTipIndex
            val label = formatTipLabel(domainTip)
            TipOptionsItemModel(label, isEnabled = isEnabled && !isChecked, isLoading = isChecked, isSelected = domainTip == currentTip && selectedTipIndex == null, onClick = TipSelectionAction(this, domainTip, index), type = TipItemType.TIP_VALUE)
        }
        // No preset options means an empty list, with no Other item.
        val value = if (items.isNotEmpty()) {
            val itemsWithOther = items.toMutableList()
            // When currentTip matches no preset, the Other item shows that tip's label and is
            // selected; otherwise it shows the other-amount string.
            val inTipValues = tipValues.any { it == currentTip }
            val label = if (!inTipValues) formatTipLabel(currentTip) else StringResolver.resolve(this, R.string.TIP_OPTIONS_OTHER_AMOUNT)
            // plus returns a new list, and that list is the if's value; itemsWithOther itself
            // stays unchanged.
            itemsWithOther.plus(TipOptionsItemModel(label, isEnabled = isEnabled, isSelected = !inTipValues, onClick = switchableAction, type = TipItemType.TIP_OTHER))
        } else emptyList()
        tipOptionsLiveData.postValue(value)
    }

}
