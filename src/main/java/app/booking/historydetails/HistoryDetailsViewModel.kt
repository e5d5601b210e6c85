package app.booking.historydetails

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.domain.DomainAttributeExtra

import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

import app.configuration.ConfigurationRepository

import dispatch.BackgroundTapDispatcher

import extensions.getMethodTextRes
import app.resources.resolveString as getString
import app.resources.formatString as getString

import formatters.AmountFormatter
import app.favourites.DateFormatter
import formatters.MoneyFormatter
import formatters.NumberFormatter
import formatters.StringFormatter

import app.history.details.HistoryDetailsChargeModel
import app.history.details.HistoryDetailsDriverModel
import app.history.details.HistoryDetailsPaymentModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.coupon.model.AddressInfoCellModel
import app.coupon.model.ToolbarModel

import navigation.HistoryDetailsFragmentRouter

import pricing.BookingPricingUseCase

import refresh.RefreshSource

import app.config3.ResourceProvider

import shared.Booking

import usecases.FetchHistoryDetailsUseCase

import app.ui.common.BaseViewModel

/**
 * Holds the history detail screen state as LiveData. Values are posted from background coroutines,
 * so observers get them on the main thread.
 */
class HistoryDetailsViewModel(
    app: Application,
    private val bookingRepository: FetchHistoryDetailsUseCase,
    private val moneyFormatter: MoneyFormatter,
    private val pricingUseCase: BookingPricingUseCase,
    private val dateFormatter: DateFormatter,
    private val numberFormatter: NumberFormatter,
    private val amountFormatter: AmountFormatter,
    private val stringFormatter: StringFormatter,
    private val resourceProvider: ResourceProvider,
    private val configurationRepository: ConfigurationRepository,
    private val router: HistoryDetailsFragmentRouter,
    private val dismissHandler: BackgroundTapDispatcher,
) : BaseViewModel(app) {

    val dialogState: MutableLiveData<ToolbarModel> = MutableLiveData()

    val bookingState: MutableLiveData<AddressInfoCellModel> = MutableLiveData()

    val priceState: MutableLiveData<HistoryDetailsDriverModel> = MutableLiveData()

    val tripsState: MutableLiveData<List<HistoryDetailsChargeModel>> = MutableLiveData()

    val selectedTripState: MutableLiveData<HistoryDetailsChargeModel> = MutableLiveData()

    val tripsListState: MutableLiveData<List<HistoryDetailsChargeModel>> = MutableLiveData()

    val paymentState: MutableLiveData<ActionableTextModel> = MutableLiveData()

    val fareState: MutableLiveData<HistoryDetailsPaymentModel> = MutableLiveData()

    val currencyState: MutableLiveData<List<DomainAttributeExtra>> = MutableLiveData()

    private var currencyCode = ""

    init {

        // The currency code is loaded once, off the main thread. Until it arrives, currencyCode
        // stays empty, and any fare formatted before then uses that empty code.
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
        }
    }

    private suspend fun buildDetailsState(
        booking: Booking,
    ): HistoryDetailsPaymentModel {
        // Runs even when paymentMethod is null, while the account label below is only looked up
        // for a non-null method.
        val paymentMethod = booking.paymentMethod.getMethodTextRes()

        val accountLabel = booking.paymentMethod?.let { paymentType ->
            resourceProvider.getPaymentAccountLabel(paymentType)
        }

        val totalFareAmount = booking.pricing?.totalPrice
        // When there is no pricing or no total, the fare shows the "unknown" text instead of a
        // formatted amount. The amount is formatted as a Double in the current currency code.
        val totalFare = if (booking.pricing == null || totalFareAmount == null) {
            getString(R.string.unknown_fare)
        } else {
            moneyFormatter.format(totalFareAmount.toDouble(), currencyCode)
        }

        // The auth code is the transaction's bank statement descriptor, and it is null when there
        // is no transaction.
        val paymentAuthCodeLabel = booking.transaction?.bankStatementDescriptor

        return HistoryDetailsPaymentModel(
            fare = totalFare,
            paymentMethod = paymentMethod,
            paymentAccount = accountLabel,
            authCode = paymentAuthCodeLabel,
        )
    }

    override fun refresh() {
        // Runs the pricing refresh tagged with the history details source. This view model
        // publishes no result from it.
        viewModelScope.launch(Dispatchers.IO) {
            pricingUseCase.execute(RefreshSource.HISTORY_DETAILS)
        }
    }

    override fun requestDismiss() {
        dismissHandler.cancelAction()
    }

    fun getAmountLabel(amount: DomainMonetaryAmount): String {
        // Only the second amount type gets a formatted label; the other types show none.
        return when (amount.type.ordinal) {
            // Truncates the amount to an Int before formatting, so 12.7 is shown as 12. A null
            // amount passes null to the formatter.
            1 -> {
                val value = amount.amountAsType?.toInt()
                getString(R.string.history_details_amount_label, numberFormatter.format(value))
            }

            0, 2 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The dialog title is shown only for a non-null card number. The close icon routes to
     * requestDismiss, which cancels through the dismiss handler.
     */
    fun showCardDialog(cardNumber: String?) {
       dialogState.postValue(
            ToolbarModel(
                title = cardNumber?.let {
                    getString(R.string.card_dialog_title_formatter, cardNumber)
                },
                toolbarNavigationIconModel = IconModel(
                    iconRes = R.drawable.ic_close,
                    contentDescription = getString(R.string.close_dialog_content_description),
                    onClick = ::requestDismiss,
                ),
            )
        )
    }
}
