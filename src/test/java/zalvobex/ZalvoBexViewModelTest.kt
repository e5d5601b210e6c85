/*
 * Wires a real view model to the BookingBackend helper's repository, store, client and
 * configuration, and checks the state and events it publishes after a refresh. Each test places a
 * booking, refreshes, and then polls with waitFor until the asynchronous work shows up. The @After
 * step stops the view model's polling before stopping the backend, so polling ends before the
 * backend goes.
 */
package zalvobex

import analytics.AnalyticsDataSource
import android.app.Application
import app.R
import app.async.CsvUtils
import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.booking.domain.DomainGarriNia
import app.booking.domain.PassengerAppWaitingScreenConfig2
import app.booking.domain.WaitingScreenCode
import app.booking.fee.BookingFeeMapper
import app.booking.fee.FeeMessage
import app.booking.offer.waitFor
import app.dialog.events.ElnoViaCancellationConfirmationEvent
import backend.BookingArea
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.fare.FetchFareUseCaseImpl
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.fare4.FareApi
import app.fare4.FareRemoteDataSource
import app.favourites.CurrencyAmountFormatter
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.sendlocation.LocationShareStatus
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.prefs.ApplicationPreferences

/**
 * The ride waiting for a driver: the screen's view model follows the placed booking, shows the
 * short wait with the waiting messages the booking carries, its price rows and fee explanation,
 * and offers a call while support has a phone number.
 */
@RunWith(RobolectricTestRunner::class)
class ZalvoBexViewModelTest {
    /**
     * One backend per test instance; every use case below is built on its store and repository, so
     * a booking saved to the store is seen by the lookup and fetch use cases.
     */
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application
    private val firebase = FirebaseAnalytics.getInstance(application)
    /**
     * This location source always reports a missing permission, so live location sharing never
     * gets real coordinates.
     */
    private val noLocation = object : CurrentCoordinatesSource {
        override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationPermissionMissing
    }
    /**
     * The sharing use case is kept in a field so the test can read back the stored share status;
     * its preferences use a name of their own.
     */
    private val sharing = SendLivePassengerLocationUseCaseImpl(noLocation, app.repository, ApplicationPreferences(application, "zalvobex.test"))
    /**
     * Records each booking id the view model hands to its cancellation-reason callback; the second
     * test expects only the placed booking's id.
     */
    private val reasonsAskedFor = mutableListOf<String>()
    private val viewModel = ZalvoBexViewModel(
        application,
        FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store),
        CurrentBookingLookup(app.repository, app.store),
        CancelBookingUseCase(app.repository),
        FallbackDateFormatter(application),
        ShortTimeFormatter(),
        CurrencyAmountFormatter(application),
        FareDisplayFormatterImpl(application),
        { bookingId -> reasonsAskedFor.add(bookingId) }, {}, {},
        FetchCurrentBookingFareUseCase(app.store, FetchFareUseCaseImpl(FareRemoteDataSource(app.client(FareApi::class.java)), CsvUtils) { null }),
        Analytics(AnalyticsDataSource(firebase)),
        BookingFeeMapper(application),
        app.configuration(application),
        {},
        sharing,
    )

    @After
    fun stop() {
        viewModel.cancelPolling()
        app.stop()
    }

    @Test
    fun aConfirmedShortWaitShowsItsMessagesPricesAndFees() {
        // runBlocking is used because placing is suspending; the returned booking is then
        // overwritten in the store with a short-wait status, pricing and a waiting-screen config.
        val placed = runBlocking { app.placeBooking() }
        // A fare of 20.0 and a fee of 1.5 in GBP give two price rows, whose formatted values are
        // compared below in that order.
        val pricing = DomainBookingPricing(fare = 20.0, bookingFees = DomainMonetaryAmount(currencyAmount = 1.5), currencyCode = "GBP")
        app.store.save(placed.copy(
            garriNia = DomainGarriNia.ASSIGNING_DRIVER_SHORT_WAIT,
            pricing = pricing,
            passengerAppWaitingScreenConfig = PassengerAppWaitingScreenConfig2("On its way", listOf("Finding your driver"), WaitingScreenCode.BOOKING_CONFIRMED),
        ))

        viewModel.refresh()
        // The message comes from the waiting-screen config's list, so seeing it shows the
        // refreshed booking has reached the state.
        waitFor { viewModel.uiState.value.message == "Finding your driver" }

        val state = viewModel.uiState.value
        assertEquals(ScreenType.SHORT_WAIT_SCREEN, state.screenType)
        assertEquals("On its way", state.waitingScreenTitle)
        assertTrue(state.isCallAvailable)
        assertTrue(state.showLiveLocationSharingScreen)
        val money = CurrencyAmountFormatter(application)
        assertEquals(listOf(money.format(20.0, "GBP"), money.format(1.5, "GBP")), state.paymentDetailList!!.map { it.value })
        // The fee explanation holds one entry: the taxes-and-fees label with the 1.5 fee formatted
        // in GBP.
        assertEquals(listOf(FeeMessage(application.getString(R.string.receipt_taxes_and_fees), money.format(1.5, "GBP"))), state.howFeesWorkExplanation)

        // Sharing the live location is asked once: the answer is kept and the prompt goes.
        viewModel.setLiveLocationSharing(true)
        waitFor { !viewModel.uiState.value.showLiveLocationSharingScreen }
        assertEquals(LocationShareStatus.ON, sharing.getLocationShareStatus())
        viewModel.cancelPolling()
    }

    /**
     * Cancelling from the ride's details asks to confirm first; confirming cancels the booking at
     * the backend and goes on to the cancellation reasons for it.
     */
    @Test
    fun cancellingAsksToConfirmThenCancelsTheBookingAndAsksForAReason() {
        val placed = runBlocking { app.placeBooking() }
        viewModel.refresh()
        // Booking details must be available before the cancel event is sent.
        waitFor { viewModel.uiState.value.bookingDetailsAvailable }

        viewModel.onEvent(ZalvoBexScreenEvent.CancelBooking)
        waitFor { viewModel.snackbarEvents.value != null }
        // consume takes the pending event, and the cast fails the test if that event is not the
        // cancellation confirmation.
        val confirm = viewModel.snackbarEvents.value!!.consume() as ElnoViaCancellationConfirmationEvent
        assertTrue(reasonsAskedFor.isEmpty())
        // Confirming is the event's negative action; the empty check above shows nothing was asked
        // before it ran.
        confirm.negativeAction()
        waitFor { reasonsAskedFor == listOf(placed.id) }
        // Reads the status straight from the backend's booking area to show the cancel reached it.
        assertEquals("CUSTOMER_CANCELLED", app.backend.area<BookingArea>().bookings[placed.id]!!["status"].asString)
    }
}
