package com.belronex.passengerapp.presentation.screens.paymentauthorization

import app.elnovia.endRideScreens
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.booking.domain.BookingStatus2
import app.injection.BookingPaymentAuthorizationArgs
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import backend.Backend
import backend.BookingArea
import backend.PlacesArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import app.booking.offer.isSettled
import org.robolectric.RuntimeEnvironment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.google.gson.JsonObject
import com.stripe.android.CardProcessorStandIn
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import paymentlauncher.StripeConfig
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A ride paid by card is booked from the offer screen: the backend asks for the payment to be
 * authorised, and the authorization dialog confirms it with the card processor before the booking.
 */
@RunWith(RobolectricTestRunner::class)
class BookingPaymentAuthorizationFragmentTest {

    @Test
    fun anAuthorisedCardPaymentConfirmsTheBooking() {
        CardProcessorStandIn.approve()
        val (screen, booking) = bookByCard()
        answerTheProcessor(screen)
        // The booking is confirmed at the backend, the dialog and the offer screen close, and the
        // ride waits for its driver.
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "NEW" } })
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.none { it is BookingPaymentAuthorizationFragment || it is OfferFragment }.takeIf { it } })
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? ZalvoBexFragment })
    }

    @Test
    fun aRefusedCardPaymentAbortsTheBookingAndSaysSo() {
        // The card processor refuses by default.
        val (screen, booking) = bookByCard()
        answerTheProcessor(screen)
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "DISPATCH_CANCELLED" } })
        assertNotNull(waitWhilePolling { shownDialogTitled(screen.getString(R.string.preAuthErrorTitle)) })
    }

    /** The processor's screen left with no answer (no result data) ends as a refusal, not in a dialog that waits on. */
    @Test
    fun aProcessorScreenLeftWithoutAnswerAbortsTheBooking() {
        val (screen, booking) = bookByCard()
        answerTheProcessor(screen, null)
        assertNotNull(waitWhilePolling { booking.takeIf { it["status"].asString == "DISPATCH_CANCELLED" } })
        assertNotNull(waitWhilePolling { shownDialogTitled(screen.getString(R.string.preAuthErrorTitle)) })
    }

    /** A booking that the dispatch already took past its payment step cannot be authorised: the dialog says so. */
    @Test
    fun aBookingInAnotherStateEndsWithTheGenericError() {
        val screen = openBookingScreen()
        ((screen.application as PassengerAppApplication).generatedComponent() as AppComponent).currentBookingRepositoryProvider.get()
            .save(Booking2(bookingId = "booking-gone", status = BookingStatus2.CANCELLED))
        BookingPaymentAuthorizationFragment().apply { arguments = BookingPaymentAuthorizationArgs("pm_card", "seti_secret").arguments }
            .show(screen.supportFragmentManager, null)
        assertNotNull(waitWhilePolling { shownDialogTitled(screen.getString(R.string.dialog_request_generic_failure_headline)) })
        // No payment is confirmed with the card processor.
        assertEquals(false, generateSequence { shadowOf(screen).nextStartedActivityForResult }.any { it.intent.action == StripeConfig.ACTION_CONFIRM })
    }


    /** Books the route's offer paid by a card and waits for the authorization dialog; gives the backend's booking. */
    private fun bookByCard(): Pair<BookingActivity, JsonObject> {
        Backend.shared.area<PlacesArea>().addPlace("Card road 3", 51.52, -0.10)
        // The ride being booked starts at a pickup and is paid by a card.
        val ride = Booking2(pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)))
        ride.paymentMethod = DomainCard(id = "pm_card", last4 = "4242")
        val screen = bookFromTheOffer(ride, "card road", "Card road 3")
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.firstOrNull { it is BookingPaymentAuthorizationFragment } })
        // The backend holds the ride until its card payment is authorised.
        val booking = Backend.shared.area<BookingArea>().bookings.values.last()
        assertEquals("PAYMENT", booking["status"].asString)
        return screen to booking
    }

    /** Plays the card processor's confirmation screen that the dialog opened: it comes back to the booking screen. */
    private fun answerTheProcessor(screen: BookingActivity, data: Intent? = Intent()) {
        val opened = waitWhilePolling { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        assertEquals(StripeConfig.REQUEST_CODE, opened.requestCode)
        // The user spends a few seconds in the processor's screen: the dialog's polling delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        shadowOf(screen).receiveResult(opened.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    @After
    fun close() = CardProcessorStandIn.reset().also { endRideScreens(); Sentry.close() }

    companion object {
        /** Started before the application, whose API clients read its address as they are built. */
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.shared.let { }
    }
}

/**
 * Opens the booking screen with [ride] as the booking being made; on its pickup sheet "where to"
 * searches [query] for the destination and picks [place], and the offer screen that the completed
 * route opens books its offer once its fare and payment method show.
 */
internal fun bookFromTheOffer(ride: Booking2, query: String, place: String): BookingActivity {
    val screen = openBookingScreen {
        ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).currentBookingRepositoryProvider.get().save(ride)
    }
    val sheet = waitWhilePolling { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PickupAddressFragment }!!
    val sheetView = sheet.requireView() as ComposeView
    val pickup = ride.pickupAddress?.description.orEmpty()
    assertNotNull(sheetView.printTree(), waitWhilePolling { sheetView.printTree().takeIf { pickup in it } })
    sheetView.rootNode().requireText(screen.getString(R.string.string_7f1302f2)).performClick()
    // The destination is searched once focused (the Compose stand-in focuses nothing), after the route search's opening loads.
    assertNotNull(waitWhilePolling { true.takeIf { sheet.viewModel.destinationViewModel.isSettled() } })
    sheet.viewModel.destinationInput.value.inputFieldModel.let { it.onFocusChange(true, it.tag) }
    sheetView.rootNode().requireText(screen.getString(R.string.label_location)).performTextReplacement(query)
    waitWhilePolling { sheetView.rootNode().findText(place) }!!.performClick()
    val offer = waitWhilePolling { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? OfferFragment }!!
    val view = offer.requireView().findViewById<ComposeView>(R.id.id_7f090154)
    // The offer is booked once its fare and the ride's payment method show and its start is done.
    assertNotNull(waitWhilePolling { offer.viewModel.uiState.value.takeIf { it.selectedPaymentModel != null }?.currentOffer?.fare?.takeIf { it.isNotEmpty() && it in view.printTree() && offer.viewModel.isSettled() } })
    view.rootNode().requireText(screen.getString(R.string.booking_book_now)).performClick()
    return screen
}

/** Waits while the main looper's clock moves on, so the authorisation dialogs' polling delays pass. */
internal fun <T> waitWhilePolling(read: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        try { read()?.let { return it } } catch (e: ConcurrentModificationException) {}
        Thread.sleep(20)
    }
    return null
}

internal fun shownDialogTitled(title: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
    .firstOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }
