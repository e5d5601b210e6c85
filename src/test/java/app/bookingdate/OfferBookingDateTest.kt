package app.bookingdate

import app.booking.offer.isSettled
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.result.Result
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import app.booking.offer.waitFor as waitForTrue
import com.belronex.passengerapp.presentation.screens.login.waitFor
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import app.parcel.DomainCash
import backend.Backend
import backend.BookingArea
import backend.UserArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import io.sentry.Sentry
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The date and time chosen for a ride on the offer screen's date sheet. */
@RunWith(RobolectricTestRunner::class)
class OfferBookingDateTest {

    /** The offer's prebook label opens the date sheet; the day picked there and saved shows on the offer's book button and is the pickup time of the ride it books. */
    @Test
    fun aDateChosenOnTheOffersDateSheetIsTheBookedRidesPickupTime() {
        val app = RuntimeEnvironment.getApplication()
        val phone = "+447700900281"
        val screen = openBookingScreen(phone)
        val view = openOfferScreen(screen, null)

        view.rootNode().requireText(app.getString(R.string.conditions_base1)).performClick()
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<OfferDateBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = sheet.requireView() as ComposeView
        // The sheet opens on a time a quarter of an hour ahead; its date field takes another day.
        val day = LocalDate.now().plusDays(3)
        tree.rootNode().requireText(app.getString(R.string.wheel_date_field_title)).performClick()
        waitForTrue { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForTrue { sheet.viewModel.selectedTime?.toLocalDate() == day }
        val chosen = sheet.viewModel.selectedTime!!
        tree.rootNode().requireText(app.getString(R.string.book_later_button)).performClick()
        waitForTrue { !sheet.isAdded }

        // The offer screen's book button turns into the confirmation of a ride for that day, which places it at the backend.
        val subtitle = chosen.format(DateTimeFormatter.ofPattern(app.getString(R.string.booking_date_confirm_schedule_date_format), Locale.getDefault()))
        waitForTrue { subtitle in view.printTree() }
        view.rootNode().requireText(app.getString(R.string.booking_confirm_booking)).performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        val booked = waitFor { Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["userId"]?.asString == user } }!!
        assertEquals("PREBOOKING", booked["scheduleType"].asString)
        assertEquals(chosen.toInstant().truncatedTo(ChronoUnit.SECONDS), Instant.parse(booked["pickupTime"].asString))
    }

    @After
    fun close() = Sentry.close()

    /** The backend, started before the application, whose API clients read its address as they are built. */
    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.shared }
    }
}

/** Puts a ride between two London streets, paid by [payment] (cash unless given) and picked up at [pickupTime] (now when null), on [screen]'s offer screen, once its fare shows. */
fun openOfferScreen(screen: BookingActivity, pickupTime: ZonedDateTime?, payment: app.parcel.PaymentMethod2 = DomainCash()): ComposeView {
    val graph = (screen.application as PassengerAppApplication).generatedComponent() as AppComponent
    graph.currentBookingRepositoryProvider.get().save(Booking2(
        pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)),
        destinationAddress = DomainAddress(description = "Destination road 2", coordinates = DomainCoordinates(51.52, -0.10)),
        pickupTime = pickupTime,
    ).also { it.paymentMethod = payment })
    val offer = OfferFragment()
    screen.supportFragmentManager.beginTransaction().replace(R.id.id_7f090057, offer).commitNow()
    val view = offer.requireView().findViewById<ComposeView>(R.id.id_7f090154)
    // The screen's start (its fares, the booking's date and payment method) is done before it is used.
    waitForTrue { offer.viewModel.uiState.value.currentOffer?.fare?.let { it.isNotEmpty() && it in view.printTree() } == true && offer.viewModel.isSettled() }
    // The shown offer is saved on the booking in the background; the booking placed is read from there.
    val holder = graph.currentBookingRepositoryProvider.get()
    waitForTrue { offer.viewModel.selectedOffer?.id.let { id -> id != null && (holder.currentState() as? Result.SuccessResult)?.data?.offer?.id == id } }
    return view
}
