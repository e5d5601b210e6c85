/*
 * Runs the offer screen's view model against the BookingBackend test backend. Each test first
 * saves a booking in the backend's store, then builds the view model through app.offerViewModel
 * and polls its state with waitFor until the expected change appears. Loading fetches the route's
 * offers and prices the shown one. The book button places the ride, and the error dialog's buttons
 * retry the load or leave the screen. The tests see where the screen goes only through the strings
 * added to opened. They check three things: the view model's uiState, the backend's BookingArea
 * maps and the booking held in app.store.
 */
package app.booking.offer

import android.app.Application
import app.async.CsvUtils
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.fields.FieldLayoutMode as LayoutMode
import app.async.ExecutorUtils
import app.booking.BookingBackend
import app.booking.notes2.HasCurrentBookingNotesUseCase
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase
import app.booking.pickup.BookingRouteUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.booking.domain.BookingStatus2
import app.coupon.network.CouponApi
import app.coupon.network.CouponNetworkDataSource
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.fare3.InMemoryFareRepository
import app.fare4.FareApi
import app.fare4.FareRemoteDataSource
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.parcel.DomainCash
import app.parcel.DomainTormenixCard
import cardmodel.CardProperties
import kotlinx.coroutines.runBlocking
import app.payment.SelectedPaymentMethodStore
import app.payment.state.PaymentStateRepository
import app.result.Result
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl
import app.usecase.eta.SaveCurrentBookingEtaUseCase
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import app.work.CashSupportChecker
import analytics.AnalyticsDataSource
import backend.BookingArea
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import fleet.memory.InMemoryFleetRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.FetchPaymentMethodsUseCaseImpl
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase
import promo.ShouldShowPromoCodeUseCase
import storage.prefs.ApplicationPreferences
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl
import zalralio.ZalraLioUseCaseImpl
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * The offer screen's view model, made as the booking flow's module makes it, on the backend
 * replacement: the offers for the route show with their fare, and the book button places the ride.
 */
@RunWith(RobolectricTestRunner::class)
class OfferViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application
    /**
     * Records the destinations the view model navigates to. The tests wait for "confirmed" or
     * "dismissed" to appear here.
     */
    private val opened = mutableListOf<String>()

    @After
    fun stop() = app.stop()

    @Test
    fun theRouteOffersShowWithTheirFareAndBookNowPlacesTheRide() {
        // A payment method has to be saved on the booking before the view model is built.
        // CreateBookingUseCaseImplTest shows that without one, placing asks for a payment method
        // and sends nothing.
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        val viewModel = app.offerViewModel(application, opened)

        viewModel.load()
        // The load has finished only once the shown offer has a non-empty fare. Reading the
        // offer's id or name earlier could fail.
        waitFor { viewModel.uiState.value.currentOffer?.fare?.isNotEmpty() == true }

        // The first offer the backend served is the one shown. The store's booking must already
        // carry its id, because placing reads the offer from there.
        val served = app.backend.area<BookingArea>().offers.values.first()
        val card = viewModel.uiState.value.currentOffer!!
        assertEquals(served["id"].asString, card.id)
        assertEquals(served["name"].asString, card.name)
        assertEquals(served["id"].asString, (app.store.currentState() as Result.Success).data.offer?.id)

        viewModel.uiState.value.bookButton!!.onClick()
        waitFor { "confirmed" in opened }

        // single() fails if the server holds no booking or more than one, so it also checks that
        // exactly one ride was placed.
        val booking = app.backend.area<BookingArea>().bookings.values.single()
        assertEquals(served["id"].asString, booking["offerId"].asString)
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, (app.store.currentState() as Result.Success).data.status)
        // Once placing has finished, the view model's booking job must be cleared again.
        assertNull(viewModel.bookingJob)
    }

    /** Book tapped twice before the first tap's price check ends places one ride, not two. */
    @Test
    fun twoQuickTapsOnBookPlaceOneRide() {
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        val viewModel = app.offerViewModel(application, opened)
        viewModel.load()
        waitFor { viewModel.uiState.value.currentOffer?.fare?.isNotEmpty() == true }

        // The same button instance is tapped twice in a row, so the second tap comes before any
        // state update could swap it.
        val book = viewModel.uiState.value.bookButton!!
        book.onClick()
        book.onClick()
        waitFor { "confirmed" in opened }
        // After the confirmation, two more seconds of wall-clock time pass. This gives a second
        // placement, if one had started, time to reach the backend before the bookings are
        // counted.
        val settled = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(1, app.backend.area<BookingArea>().bookings.size)
    }

    /** Clearing the Tormenix details of a booking paid by a Tormenix card leaves the card without them. */
    @Test
    fun clearingTheTormenixDetailsKeepsThemCleared() {
        app.startBooking().also {
            // The card starts with its properties filled in, so any change after clearTormenix
            // comes from that call.
            it.paymentMethod = DomainTormenixCard("card-1", true, last4 = "0001", properties = CardProperties("A Passenger", "6036120000000000001", "12/30"))
            app.store.save(it)
        }
        val viewModel = app.offerViewModel(application, opened)

        // runBlocking holds the test thread until clearTormenix returns, so the store is read only
        // after the clear.
        runBlocking { viewModel.clearTormenix() }

        // The booking keeps the same DomainTormenixCard, and only its properties become null. The
        // cast fails if the payment method was replaced.
        assertNull(((app.store.currentState() as Result.Success).data.paymentMethod as DomainTormenixCard).properties)
    }

    @Test
    fun theOffersErrorDialogRetriesOnItsButtonAndClosesTheScreenWhenCancelled() {
        // No destination yet: the route has no offers to fetch, and the error dialog takes the screen.
        val destination = app.startBooking().destinationAddress
        // The old destination is kept in destination so it can be restored before the retry.
        app.store.save((app.store.currentState() as Result.Success).data.also { it.destinationAddress = null })
        val viewModel = app.offerViewModel(application, opened)

        viewModel.load()
        waitFor { viewModel.dialogEvents.value != null }
        // consume() takes the event out of its wrapper. The cast fails the test if a different
        // kind of dialog was raised.
        val dialog = viewModel.dialogEvents.value!!.consume() as GenericDialogErrorEventMessageFromBE
        assertEquals(LayoutMode.HIDDEN, viewModel.layoutMode)

        // The destination goes back on the booking before the retry is pressed, so the retry can
        // fetch offers this time.
        app.store.save((app.store.currentState() as Result.Success).data.also { it.destinationAddress = destination })
        dialog.positiveAction!!.invoke()
        waitFor { viewModel.uiState.value.currentOffer?.fare?.isNotEmpty() == true }
        // When the retry succeeds, the layout goes from HIDDEN back to WRAP, and the screen stays
        // open.
        assertEquals(LayoutMode.WRAP, viewModel.layoutMode)
        assertFalse("dismissed" in opened)

        // Cancelling the dialog closes the screen, which shows up as "dismissed" in opened.
        dialog.onCancel!!.invoke()
        waitFor { "dismissed" in opened }
    }
}
