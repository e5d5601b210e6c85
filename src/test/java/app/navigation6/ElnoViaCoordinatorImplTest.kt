package app.navigation6

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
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
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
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
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

/**
 * The ride-tracking coordinator on the booking screen: its moves open the ride's sheets, injected
 * through the app's graph.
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

    /** The reason chosen on the cancellation sheet is sent for the ride, whose tracking then ends (the app's current booking is let go). */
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

    /** The ride's call sheet, opened by the coordinator's move to the call, dials support at the number the app's settings give. */
    @Test
    fun theCallSheetDialsSupport() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.a() as AppComponent
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+440000000000"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val screen = Robolectric.buildActivity(BookingActivity::class.java).setup().get()

        graph.createElnoViaCoordinator().onRefresh()
        val sheet = waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ElnoViaCallBottomSheetFragment>().firstOrNull()?.view as? ComposeView
        }!!
        waitFor { sheet.rootNode().findText("Call support") }!!.performClick()

        val started = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:+440000000000", started!!.dataString)
    }
}
