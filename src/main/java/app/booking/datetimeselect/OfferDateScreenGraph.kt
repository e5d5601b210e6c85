package app.booking.datetimeselect

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.bindings.SwitchableLaunchAction
import app.booking.offer.OfferViewModel
import app.bookingdate.SaveNotPlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import booking3.GetMaxBookingDateUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase

/**
 * The offer screen's date and time sheet's view model as BookingScreenProviders'
 * provideDateTimeViewModel makes it: the pickers are the place-booking coordinator's, the date is
 * the booking being made's. A saved date is the shared offer view model's `onDateSelected` (the
 * offer screen's, in the activity's store) and closes the sheet; the coordinator's date-dismissed
 * move does nothing.
 */
fun AppComponent.createOfferDateViewModel(sheet: DialogFragment): DateTimeViewModelBase {
    val application = application()
    val coordinator = createPlaceBookingCoordinator()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val offer = ViewModelProvider(sheet.requireActivity())[OfferViewModel::class.java]
    return PrebookingDateTimeViewModel(
        application,
        FallbackDateFormatter(application),
        ShortTimeFormatter(),
        { time, latest -> coordinator.eventMapper.pickDate(time, latest) },
        { time -> coordinator.eventMapper.pickTime(time) },
        GetBookingDateUseCaseImpl(inMemory),
        GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(inMemory)),
        SaveNotPlacedBookingDateUseCase(inMemory, createCurrentBookingHolder()),
        createAnalyticsTracker(),
        {
            SwitchableLaunchAction(0, offer, OfferViewModel::class.java, "onDateSelected", "onDateSelected()V", 0, 2).invoke()
            if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        },
        {},
    )
}
