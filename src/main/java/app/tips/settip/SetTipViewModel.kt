/*
 * Drives a tip-entry screen where the passenger sets a tip either as a currency amount or as a
 * percentage. onStart posts the toolbar and loads any existing tip on the IO dispatcher. That tip
 * becomes the saved baseline and is written into the field through formatTipInput, which routes
 * through updateAmountValue or updatePercentageValue to the formatters and then to displayTip.
 * Each type keeps its own text, but both share amount, which isTipChanged compares with the saved
 * values to decide whether the submit button is enabled. Subclasses supply titles and the currency
 * name and override the open hooks for pickers, feedback and tracking.
 */
package app.tips.settip

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationRepository
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.coupon.cell.IconModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.navigation.callbacks.BookingFlowLauncher
import app.pricing.estimate.FareEstimateSource
import app.tipping.TipType
import app.ui.common.BaseViewModel
import app.result.Result
import ui.StringResolver.getStringFromOwner as getString
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import formatting.PrefixNumberFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import text.TextFormatter
import validation.RangeValidator
import java.text.NumberFormat
import java.util.Currency

abstract class SetTipViewModel(
    application: Application,
    private val tipRepository: BookingFlowLauncher,
    internal val tipsRepository: FareEstimateSource,
    internal val priceRepository: FareEstimateSource,
    private val numberFormatter: PrefixNumberFormatter,
    private val textFormatter: TextFormatter,
    private val percentageValidator: RangeValidator,
    private val configurationRepository: ConfigurationRepository,
    private val navigator: (() -> Unit)?,
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
): BaseViewModel(application) {

    abstract fun getCurrencyName(): String

    /**
     * Current edit state. The two text fields are kept apart, so switching type in applyTipType
     * restores what was last typed for that type.
     */
    internal var tipType: TipType? = null
    internal var percentageText: String? = null
    private var amount: Double? = null
    internal var currencyAmountText: String? = null
    /**
     * Snapshot of the loaded tip, set once in onStart; isTipChanged compares against it.
     */
    private var savedTipType: TipType? = null
    private var savedAmount: Double? = null
    var initialized = true

    /**
     * Holds both the text and the cursor position of the tip field; displayTip replaces it whole.
     */
    val tipInputState = mutableStateOf(TextFieldValue(), structuralEqualityPolicy())
    val viewStateLiveData = MutableLiveData<ToolbarModel?>()
    /**
     * The button starts disabled and not loading. Later updates copy this model, so the title and
     * click action set here persist.
     */
    val tipLiveData = MutableLiveData(
        PrimaryButtonModel(
            title = getCurrencyName(),
            isLoading = false,
            isEnabled = false,
            onClick = { viewModelScope.launch(Dispatchers.IO) { RequestSubmitTipLambda(this@SetTipViewModel)(this) } }
        )
    )

    abstract fun getScreenTitle(): String

    protected open fun onTipChanged() {}

    /** The passenger typed in the tip field; the text is masked to the tip's type. */
    fun onTipChanged(tip: String) {
        // Each keystroke launches its own coroutine on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { OnTipChangedLambda(tip, this@SetTipViewModel)(this) }
    }

    /**
     * Closing runs onStop, which invokes navigator only when one was supplied.
     */
    override fun requestDismiss() = onStop()

    /**
     * Reformats the stored text for the new type, runs the subclass hook, then enables the button
     * only when isTipChanged holds.
     */
    suspend fun applyTipType(tipType: TipType?) {
        this.tipType = tipType
        when (tipType) {
            TipType.CURRENCY -> formatTipInput(currencyAmountText)
            TipType.PERCENTAGE -> formatTipInput(percentageText)
            else -> {}
        }
        onTipChanged()
        tipLiveData.postValue(tipLiveData.value?.copy(isEnabled = isTipChanged))
    }

    open fun setLoading(isLoading: Boolean) {
        tipLiveData.postValue(tipLiveData.value?.copy(isLoading = isLoading))
    }

    override fun onStart() {
        viewStateLiveData.postValue(
            ToolbarModel(
                title = getScreenTitle(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_close_black,
                    contentDescription = getString(R.string.accessibility_button_close),
                    onClick = { requestDismiss() }
                )
            )
        )
        // The screen state is set here before the fetch and set to 0 on both branches once it
        // finishes.
        setScreenState(2)
        viewModelScope.launch(Dispatchers.IO) {
            // A non-success result or null data falls through to the percentage default.
            val domainTip = (tipRepository.lanviTor(true) as? Result.SuccessResult)?.data
            if (domainTip != null) {
                    tipType = domainTip.monetaryAmount.type
                    amount = domainTip.monetaryAmount.amountAsType
                    savedTipType = tipType
                    savedAmount = amount
                    // The stored amount is formatted from scratch; for example, 5.0 is passed as
                    // the text "5.0" with an empty old value.
                    formatTipInput(amount.toString())
                    setScreenState(0)
            } else {
                    tipType = TipType.PERCENTAGE
                    setScreenState(0)
            }
            onTipValueChanged()
            // Runs after the hook so that the button's enabled flag reflects the freshly loaded
            // baseline.
            tipType?.let { applyTipType(it) }
        }
    }

    override fun onResume() {
        bindView()
    }

    override fun onStop() {
        navigator?.invoke()
    }

    internal suspend fun computeTipTypeDisplay(tipType: TipType?): String {
        return when (tipType) {
            TipType.CURRENCY -> getCurrencySymbol() ?: ""
            TipType.PERCENTAGE -> getString(R.string.transaction_amount_currency)
            else -> ""
        }
    }

    suspend fun displayTip(value: String?) {
        val text = formatDisplay(value ?: "")
        // For currency the symbol is a suffix, so the cursor goes before it: "12€" gives selection
        // 2. For percentage the prefix comes first and the cursor goes to the end.
        tipInputState.value =
            if (tipType == TipType.CURRENCY) {
                TextFieldValue(text = text, selection = TextRange(text.length - 1))
            } else {
                TextFieldValue(text = text, selection = TextRange(text.length))
            }
    }

    /**
     * Adds the type's marker only when it is missing. For example, currency "12" with symbol "€"
     * becomes "12€", while "12€" stays unchanged.
     */
    private suspend fun formatDisplay(value: String): String {
        return when (tipType) {
            TipType.CURRENCY -> {
                val raw = computeTipTypeDisplay(tipType)
                if (value.endsWith(raw)) value else value + computeTipTypeDisplay(tipType)
            }
            TipType.PERCENTAGE -> {
                val raw = computeTipTypeDisplay(tipType)
                if (value.startsWith(raw)) value else computeTipTypeDisplay(tipType) + value
            }
            else -> value
        }
    }

    // The booking's currency wins; the configured one is the fallback.
    private suspend fun getCurrencyCode(): String? {
        // Placed bookings give their pricing currency; NotFound, NotPlaced or missing pricing fall
        // back.
        return when (val state = bookingRepository.getCurrentBookingFromMemory()) {
            BookingState.NotFound -> null
            is BookingState.Placed -> state.domainBooking.pricing?.currencyCode
            is BookingState.NotPlaced -> null
        } ?: configurationRepository.getCurrencyCode()
    }

    /**
     * A symbol longer than one character is cut to its last character, so "US$" shows as "$".
     */
    private suspend fun getCurrencySymbol(): String? =
        Currency.getInstance(getCurrencyCode()).symbol
            ?.let { if (it.length > 1) it[it.lastIndex].toString() else it }

    internal val isTipChanged: Boolean
        get() {
            val name = tipType
            val isTypeTheSame = name == savedTipType
            // amount is shared by both types, so the same number under a different type still
            // counts as a change through isTypeTheSame.
            val isAmountTheSame = savedAmount?.toDouble() == amount
            val args = isTypeTheSame && isAmountTheSame

            // An unchanged tip keeps the button disabled even if it would be valid.
            if (args) return false

            return when (name) {
                // Currency text is parsed with the default locale's NumberFormat, so the decimal
                // separator follows the device locale.
                TipType.CURRENCY -> percentageValidator.isAmountValid(currencyAmountText?.let { NumberFormat.getInstance().parse(it)?.toDouble() })
                // Percentage text that is not a whole number parses to null and is handed to the
                // validator as null.
                TipType.PERCENTAGE -> percentageValidator.isCountValid(percentageText?.toIntOrNull())
                else -> false
            }
        }

    /**
     * When the formatter returns null, the stored text and amount are left as they were and the
     * previous text is returned, so a rejected keystroke does not alter the field.
     */
    internal suspend fun updatePercentageValue(oldValue: String, newValue: String): String? {
        val precision = getApplication<PassengerAppApplication>().resources.getInteger(R.integer.tip_percentage_max_precision)
        val code = getCurrencyCode()
        // A null currency code is passed as an empty string here; updateAmountValue passes it
        // through as is.
        val result = textFormatter.format(oldValue, newValue, precision, code ?: "")

        result?.let {
            percentageText = it
            amount = it.toDoubleOrNull()
            displayTip(percentageText)
        }
        return percentageText
    }

    internal suspend fun updateAmountValue(oldValue: String, newValue: String): String? {
        // Uses a separate precision resource from the percentage path.
        val precision = getApplication<PassengerAppApplication>().resources.getInteger(R.integer.tip_fixed_max_precision)
        val code = getCurrencyCode()
        val result = numberFormatter.format(oldValue, newValue, precision, code)

        result?.let {
            currencyAmountText = it
            amount = it.toDoubleOrNull()
            displayTip(currencyAmountText)
        }
        return currencyAmountText
    }

    /**
     * An empty old value makes the formatter treat the whole input as new, and a null value
     * becomes "0". A null tipType leaves everything untouched.
     */
    private suspend fun formatTipInput(newValue: String?): String? {
        return when (tipType) {
            TipType.CURRENCY -> updateAmountValue("", newValue ?: "0")
            TipType.PERCENTAGE -> updatePercentageValue("", newValue ?: "0")
            else -> null
        }
    }

    /**
     * Called once per onStart, after the load and before applyTipType.
     */
    protected open fun onTipValueChanged() {}

    open fun showCurrencyPicker() {}
    open fun showTipSaved() {}
    open fun showTipError() {}

    /** Binds the screen on each resume: the page view is tracked. */
    open fun bindView() {
        onTrackPageView()
    }

    open fun trackTipSavedEvent() {}
    open fun trackTipSavedFailedEvent() {}
    open fun trackTipSavedSuccessEvent() {}
    open fun onTrackPageView() {}
}
