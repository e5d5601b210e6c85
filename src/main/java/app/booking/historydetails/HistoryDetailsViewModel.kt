/*
 * Holds the state of a booking history details screen: LiveData fields the screen observes, the
 * booking it shows, and helpers that turn a booking's payment, pricing and amount data into
 * display strings. Construction starts a background read of the currency code from configuration,
 * which getPaymentModel later uses to format the total fare. onResume sends an analytics event,
 * and requestDismiss, which the card dialog's close icon also calls, runs the injected dismiss
 * handler.
 */
package app.booking.historydetails

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.domain.DomainAttributeExtra

import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

import app.configuration.ConfigurationRepository

import analytics.AnalyticsEvent
import app.parcel.getDisplayTitle
import com.belronex.core.domain.model.booking.DomainBookingPricing
import context.ContextProviderHolder
import domain.usecase.analytics.Analytics
import ui.StringResolver
import app.resources.resolveString as getString
import app.resources.formatString as getString

import app.favourites.CurrencyAmountFormatter
import app.favourites.LongDateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import app.favourites.SuffixFormatter
import app.R

import app.history.details.HistoryDetailsChargeModel
import app.history.details.HistoryDetailsDriverModel
import app.history.details.HistoryDetailsPaymentModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.coupon.model.AddressInfoCellModel
import app.coupon.model.ToolbarModel

import app.booking.domain.Booking2 as Booking

import history.details.FetchHistoryDetailsUseCaseImpl

import app.ui.common.BaseViewModel

class HistoryDetailsViewModel internal constructor(
    app: Application,
    val bookingRepository: FetchHistoryDetailsUseCaseImpl,
    val moneyFormatter: CurrencyAmountFormatter,
    private val pricingUseCase: Analytics,
    internal val dateFormatter: ScopesStorageFactory,
    private val numberFormatter: SuffixFormatter,
    val amountFormatter: LongDateFormatter,
    val stringFormatter: ShortTimeFormatter,
    private val resourceProvider: ContextProviderHolder,
    private val configurationRepository: ConfigurationRepository,
    val router: (DomainBookingPricing) -> Unit,
    private val dismissHandler: () -> Unit,
) : BaseViewModel(app) {

    /**
     * Filled by showCardDialog with postValue, so it can be called from any thread; observers see
     * only the latest toolbar when several are posted before the main thread runs.
     */
    val dialogState: MutableLiveData<ToolbarModel> = MutableLiveData()

    val bookingState: MutableLiveData<AddressInfoCellModel> = MutableLiveData()

    val priceState: MutableLiveData<HistoryDetailsDriverModel> = MutableLiveData()

    val tripsState: MutableLiveData<List<HistoryDetailsChargeModel>> = MutableLiveData()

    val selectedTripState: MutableLiveData<HistoryDetailsChargeModel> = MutableLiveData()

    val tripsListState: MutableLiveData<List<HistoryDetailsChargeModel>> = MutableLiveData()

    val paymentState: MutableLiveData<ActionableTextModel> = MutableLiveData()

    val fareState: MutableLiveData<HistoryDetailsPaymentModel> = MutableLiveData()

    val currencyState: MutableLiveData<List<DomainAttributeExtra>> = MutableLiveData()

    /**
     * Stays empty until the init coroutine stores the configured code, so a fare formatted before
     * then uses the empty code.
     */
    var currencyCode = ""

    /** The booking the screen shows; the screen clears it before each fetch. */
    var historyDetails: Booking? = null
        private set

    /** The loaded booking as an event; the screen clears it before each fetch. */
    val detailsEvent: MutableLiveData<Booking> = MutableLiveData()

    fun setHistoryDetails(booking: Booking?) {
        historyDetails = booking
    }

    init {

        viewModelScope.launch(Dispatchers.IO) {
            // A null from configuration keeps the current value instead of overwriting it.
            currencyCode = configurationRepository.getCurrencyCode() ?: currencyCode
        }
    }

    /**
     * Each field falls back on its own: the icon is looked up even for a null payment method, the
     * label is null without one, and the fare shows the unknown-fare string without pricing.
     */
    suspend fun getPaymentModel(
        booking: Booking?,
    ): HistoryDetailsPaymentModel {
        // with(StringResolver) brings getCardBrandIcon into scope, and it is called on a nullable
        // receiver, so a null booking or payment method still reaches it.
        val paymentMethod = with(StringResolver) { booking?.paymentMethod.getCardBrandIcon() }

        val accountLabel = booking?.paymentMethod?.let { paymentType ->
            paymentType.getDisplayTitle(getApplication())
        }

        val totalFareAmount = booking?.pricing?.totalPrice
        // For example, a totalPrice of 12.5 reaches moneyFormatter as 12.5 with the current
        // currencyCode, while a missing price shows the unknown-fare text.
        val totalFare = if (booking?.pricing == null || totalFareAmount == null) {
            getString(R.string.unknown_fare)
        } else {
            moneyFormatter.format(totalFareAmount.toDouble(), currencyCode)
        }

        // The auth code is the payment's bank statement descriptor, and it is null when the
        // payment has none.
        val paymentAuthCodeLabel = booking?.paymentMetadata?.bankStatementDescriptor

        return HistoryDetailsPaymentModel(
            totalPrice = totalFare,
            paymentMethodIconResId = paymentMethod,
            paymentMethodDisplay = accountLabel,
            bankStatementDescriptor = paymentAuthCodeLabel,
        )
    }

    override fun onResume() {
        // Tracks the history details screen as seen. This view model publishes no result from it.
        viewModelScope.launch(Dispatchers.IO) {
            pricingUseCase.track(AnalyticsEvent("history_details_viewed", "history_details"))
        }
    }

    override fun requestDismiss() {
        dismissHandler()
    }

    /**
     * Chooses by the enum ordinal of amount.type, so reordering that enum's constants changes
     * which type gets the label.
     */
    fun getAmountLabel(amount: DomainMonetaryAmount): String {
        // Only the second amount type gets a formatted label; the other types show none.
        return when (amount.type.ordinal) {
            1 -> {
                // Null when amountAsType is null, and that null is handed to numberFormatter as
                // is; otherwise the amount is converted to Int before formatting.
                val value = amount.amountAsType?.toInt()
                getString(R.string.history_details_amount_label, numberFormatter.format(value))
            }

            // Any ordinal above 2 throws NoWhenBranchMatchedException rather than returning a
            // label.
            0, 2 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A null cardNumber gives a null toolbar title; otherwise the number is inserted into the
     * title format string.
     */
    fun showCardDialog(cardNumber: String?) {
       dialogState.postValue(
            ToolbarModel(
                title = cardNumber?.let {
                    getString(R.string.card_dialog_title_formatter, cardNumber)
                },
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_close,
                    contentDescription = getString(R.string.close_dialog_content_description),
                    onClick = ::requestDismiss,
                ),
            )
        )
    }
}
