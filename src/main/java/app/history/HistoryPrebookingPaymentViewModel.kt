/*
 * Reuses EditPrebookingViewModel to edit a past prebooking's payment and details. Every
 * constructor dependency except the navigator is forwarded by named argument. The base parameter
 * names often differ from the local ones, so the mapping, not the order, decides what each one
 * receives. The navigator, typed as Analytics, is the only state this class keeps. Each of its
 * eight overrides does nothing but record one analytics event.
 */
package app.history

import domain.usecase.analytics.Analytics
import analytics.events.CancelRideConfirmSelectedEvent
import analytics.events.CancelRideDialogViewedEvent
import analytics.events.CoverageDispatchErrorViewedEvent
import analytics.events.Prebook7DaysDialogViewedEvent
import analytics.events.PrebookCancelSelectedEvent
import analytics.events.PrebookUpdateFailedEvent
import analytics.events.PrebookUpdateSucceededEvent
import analytics.events.PrebookUpdateViewedEvent
import app.booking.pickup.BookingRouteUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.booking.address.AirportAddressChecker
import app.booking.current.CurrentBookingHolder
import app.configuration.ConfigurationRepository
import app.favourites.ResourceDateFormatter
import app.favourites.ShortTimeFormatter
import app.favourites.CurrencyAmountFormatter
import app.fare.format.FareDisplayFormatterImpl
import app.updatebooking.UpdateBookingUseCaseImpl
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import app.prebooking.EditPrebookingViewModel
import app.booking.cancel.CancelBookingUseCase
import app.ui.common.trackAsync
import zenvavel.SavePlacedZenvaVelUseCase
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import android.app.Application

/**
 * In the base call, updateBookingUseCase arrives as bookingPriceUseCase and currentBookingHolder
 * as bookingUpdateUseCase. Likewise shortTimeFormatter arrives as localeProvider and
 * currencyAmountFormatter as timeFormatter, so renaming a base parameter needs the matching local
 * argument checked too.
 */
class HistoryPrebookingPaymentViewModel(
    application: Application,
    resourceDateFormatter: ResourceDateFormatter,
    cancelBookingUseCase: CancelBookingUseCase,
    updateBookingUseCase: UpdateBookingUseCaseImpl,
    bookingRouteUseCase: BookingRouteUseCase,
    fetchCurrentBookingFareUseCase: FetchCurrentBookingFareUseCase,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    fetchCurrentBookingAddressesUseCase: FetchCurrentBookingAddressesUseCase,
    configurationRepository: ConfigurationRepository,
    currentBookingHolder: CurrentBookingHolder,
    savePlacedBookingFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    savePlacedZenvaVelUseCase: SavePlacedZenvaVelUseCase,
    airportAddressChecker: AirportAddressChecker,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    switchableLaunchAction: () -> Unit,
    switchableLaunchOrAction: () -> Unit,
    switchableSimpleRunner: () -> Unit,
    cardSwitchCallback: (String) -> Unit,
    switchableLaunchRunner: () -> Unit,
    stringActionDelegate: (String) -> Unit,
    favouriteSwitchCallback: suspend () -> Unit,
    favouriteQueryCallback: suspend () -> Unit,
    dataQueryDelegate: suspend () -> Unit,
    private val navigator: Analytics,
    prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase
) : EditPrebookingViewModel(
    application = application,
    dateFormatter = resourceDateFormatter,
    cancelBookingUseCase = cancelBookingUseCase,
    bookingPriceUseCase = updateBookingUseCase,
    coverageRepository = bookingRouteUseCase,
    priceRepository = fetchCurrentBookingFareUseCase,
    preBookingRepository = fetchCurrentInMemoryBookingUseCase,
    bookingUpdateUseCase = currentBookingHolder,
    flightInfoUseCase = savePlacedBookingFlightInfoUseCase,
    vehicleSelectionUseCase = savePlacedZenvaVelUseCase,
    addressRepositoryUseCase = fetchCurrentBookingAddressesUseCase,
    addressRepository = airportAddressChecker,
    configurationRepository = configurationRepository,
    priceFormatter = fareDisplayFormatter,
    localeProvider = shortTimeFormatter,
    timeFormatter = currencyAmountFormatter,
    onEditDate = switchableLaunchAction,
    onEditPickup = switchableLaunchOrAction,
    onEditDestination = switchableSimpleRunner,
    onEditVia = cardSwitchCallback,
    onEditFlight = switchableLaunchRunner,
    onVehicleSelected = stringActionDelegate,
    onAddVia = favouriteSwitchCallback,
    onCancelBooking = favouriteQueryCallback,
    dismissAction = dataQueryDelegate,
    prebookingPaymentAuthorizationUseCase = prebookingPaymentAuthorizationUseCase,
    updatePaymentMethodUseCase = updatePaymentMethodUseCase
) {

    // Records the prebooking update succeeded event; no back navigation happens in this override.
    override fun navigateBack() {
        trackAsync(navigator, PrebookUpdateSucceededEvent)
    }


    // Records the prebooking update viewed event.
    override fun trackScreenView() {
        trackAsync(navigator, PrebookUpdateViewedEvent)
    }

    // Only records the cancel-ride dialog viewed event; no date picker is shown in this override.
    override fun showDatePicker() {
        trackAsync(navigator, CancelRideDialogViewedEvent)
    }

    // Only records the cancel-ride confirm selected event; the keyboard is not touched in this
    // override.
    override fun hideKeyboard() {
        trackAsync(navigator, CancelRideConfirmSelectedEvent)
    }

    // Records the prebooking update failed event; no error is displayed in this override.
    override fun showError() {
        trackAsync(navigator, PrebookUpdateFailedEvent)
    }

    // Records the coverage dispatch error viewed event.
    override fun trackNoCoverageErrorShown() {
        trackAsync(navigator, CoverageDispatchErrorViewedEvent)
    }

    // Records the seven-day prebooking dialog viewed event.
    override fun onBookingValidationErrorDialogShown() {
        trackAsync(navigator, Prebook7DaysDialogViewedEvent)
    }

    // Only records the prebooking cancel selected event; no dialog is dismissed in this override.
    override fun dismissDialogs() {
        trackAsync(navigator, PrebookCancelSelectedEvent)
    }
}
