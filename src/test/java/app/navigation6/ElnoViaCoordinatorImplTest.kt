package app.navigation6

import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.injection.AppComponent
import app.parcel.DomainCash
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import cancellation.CancellationReasonType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

/**
 * The ride-tracking coordinator on the booking screen: its move to a ride's cancellation reasons
 * opens the sheet, injected through the app's graph, and the reason chosen there is sent for the
 * ride, whose tracking then ends (the app's current booking is let go).
 */
@RunWith(RobolectricTestRunner::class)
class ElnoViaCoordinatorImplTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    @Test
    fun theCancellationReasonsOfTheRideAreSentAndItsTrackingEnds() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.a() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("ana")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val rides = BookingBackend(shared = Backend.shared)
        val ride = runBlocking { rides.placeBooking { paymentMethod = DomainCash() } }
        val id = ride.id!!
        runBlocking { CancelBookingUseCase(rides.repository).cancel(id) }
        graph.currentBookingRepositoryProvider.get().save(ride)
        val screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()

        graph.createElnoViaCoordinator().openLink(id)
        val sheet = waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ZalvoBexCancellationReasonListBottomSheetFragment>()
                .firstOrNull()?.takeIf { it.view != null }
        }!!
        val viewModel = sheet.viewModel
        waitFor { viewModel.reasonItems.value?.takeIf { it.size == CancellationReasonType.values().size } }
        viewModel.reasonItems.value!!.first { it.selection == CancellationReasonType.BOOKING_CHANGE }.let { it.onClick(it.selection!!) }
        viewModel.reasonListMapped.observeForever {}
        viewModel.reasonListMapped.value!!.onClick()

        val sent = waitFor { Backend.shared.area<BookingArea>().cancellationReasons[id] }
        assertEquals("BOOKING_CHANGE", sent!!["cancellationReason"].asString)
        assertNotNull(waitFor { graph.currentBookingRepositoryProvider.get().currentState() as? Result.ErrorResult })
    }
}
