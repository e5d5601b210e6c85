/*
 * Holds the tip choices for a tips screen and turns them into labels and updates. onResume fetches
 * the option list and then the current tip on a background dispatcher, in that order, and reports
 * the outcome through overridable hooks once both finish. updateTip picks a percentage or fixed
 * calculator by the tip's type and, on success, re-reads the current tip. formatTipLabel uses a
 * number or currency formatter and falls back to the currency code cached at construction.
 * Subclasses must supply setProgressVisible.
 */
package app.tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.model.TipOptionsItemModel
import app.configuration.ConfigurationRepository
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.navigation.callbacks.BookingFlowLauncher
import app.pricing.estimate.FareEstimateSource
import app.result.Outcome
import app.result.Result
import app.tipping.DomainTip
import app.tipping.TipType
import app.ui.common.BaseViewModel
import app.usecase.tip.SuspendAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class TipOptionsViewModel(
    application: Application,
    private val tipRepository: BookingFlowLauncher,
    private val tipOptionsRepository: SuspendAction<Result<List<DomainTip>>>,
    private val currencyFormatter: CurrencyTextFormatter,
    private val numberFormatter: SuffixFormatter,
    private val percentTipCalculator: FareEstimateSource,
    private val fixedTipCalculator: FareEstimateSource,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application) {
    /**
     * Set by fetchSetTipValue: it holds the fetched tip, or null when that fetch returns an error
     * result.
     */
    var currentTip: DomainTip? = null
    /**
     * Replaced as a whole only when a fetch succeeds, so a failed fetch keeps the previous list.
     */
    protected val tipOptions = mutableListOf<DomainTip>()
    internal val tipOptionsLiveData = MutableLiveData<List<TipOptionsItemModel>>()
    /**
     * Stays empty until the init coroutine finishes, and also when the repository returns null.
     */
    private var currencyCode: String = ""

    init {
        viewModelScope.launch {
            currencyCode = configurationRepository.getCurrencyCode() ?: ""
        }
    }

    override fun onResume() {
        viewModelScope.launch(Dispatchers.Default) {
            lanviTorValues()
            fetchSetTipValue()
        }.invokeOnCompletion {
            it?.apply { onUpdateFailed() }
                ?: run {
                    setProgressVisible(true)
                    onTipOptionsShown()
                }
        }
    }

    private suspend fun fetchSetTipValue() {
        tipRepository.lanviTor(false).also {
            when (it) {
                is Result.ErrorResult -> {
                    currentTip = null
                }
                is Result.SuccessResult -> {
                    currentTip = it.data
                }
            }
        }
    }

    private suspend fun lanviTorValues() {
        val fetchResult = tipOptionsRepository.invoke()

        if (fetchResult is Result.SuccessResult) {
            tipOptions.clear()

            tipOptions.addAll(fetchResult.data)
        }
    }

    fun formatTipLabel(tip: DomainTip?): String {
        return tip?.monetaryAmount?.run {
            when (type) {
                // toInt drops any fraction, so an amount of 12.7 is formatted from 12.
                TipType.PERCENTAGE ->
                    numberFormatter.format(amountAsType?.toInt())

                TipType.CURRENCY ->
                    currencyFormatter.format(
                        amountAsType,
                        this.currencyCode ?: this@TipOptionsViewModel.currencyCode
                    )
                else -> ""
            }
        } ?: ""
    }

    /**
     * Called from onResume's completion handler and from the default onUpdateFailed.
     */
    abstract fun setProgressVisible(value: Boolean)

    open fun onTipOptionsShown() {
    }

    open fun onUpdateFailed() {
        setProgressVisible(true)
    }

    open fun onTipUpdateSucceeded() {
    }

    /**
     * Does nothing when the tip or its amount is null.
     */
    open fun updateTip(selectedTip: DomainTip?) {
        if (selectedTip != null) {
            val tipAmount = selectedTip.let {
                it.monetaryAmount.amountAsType?.toDouble()
            }

            if (tipAmount != null) {
                viewModelScope.launch(context = Dispatchers.Default) {
                    val result = when (selectedTip.monetaryAmount.type) {
                        TipType.PERCENTAGE -> {
                            percentTipCalculator.estimateFare(tipAmount)
                        }
                        TipType.CURRENCY -> {
                            fixedTipCalculator.estimateFare(tipAmount)
                        }
                        else -> return@launch
                    }

                    // Only Outcome.Empty counts as success, and currentTip is re-read from
                    // tipRepository before onTipUpdateSucceeded runs.
                    if (result is Outcome.Empty) {
                        fetchSetTipValue()

                        onTipUpdateSucceeded()
                    } else {
                        onUpdateFailed()
                    }
                }
            }

        }
    }
}
