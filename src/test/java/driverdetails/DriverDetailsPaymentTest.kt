package driverdetails

import android.os.Looper
import payment2.AccountType
import app.booking.BookingBackend
import app.elnovia.endRideScreens
import app.elnovia.startScreenStepRun
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.endRidesUnderWay
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import navigation.onboarding.onboarded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import java.time.Duration

/** The payment method of a ride under way, changed from its driver details on the booking screen the launcher leads to. */
@RunWith(RobolectricTestRunner::class)
class DriverDetailsPaymentTest {

    /**
     * A card chosen again for a ride under way needs the passenger's authorization (the backend asks to confirm a card
     * payment): the booking's authorization dialog opens with the secret the update gave and the card.
     */
    @Test
    fun aCardChosenForARideUnderWayOpensItsPaymentAuthorization() {
        val (screen, ride) = driverDetailsOfARidePaidByCard()

        // The payment box's picker hands the chosen method to the view model; the ride's own card is chosen again.
        val details = screen.supportFragmentManager.fragments.filterIsInstance<DriverDetailsFragment>().single()
        details.viewModel.onPaymentMethodSelected(details.viewModel.booking!!.paymentMethod!!)

        val authorization = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<BookingPaymentAuthorizationFragment>().firstOrNull() }!!
        assertEquals("card_personal", authorization.requireArguments().getString("authorizationPaymentMethodId"))
        assertEquals("seti_${ride}_secret", authorization.requireArguments().getString("authorizationClientSecret"))
    }

    /** A ride paid by card whose driver is on the way, shown in the driver details; gives the screen and the ride's id. */
    private fun driverDetailsOfARidePaidByCard(): Pair<BookingActivity, String> {
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent
        endRidesUnderWay("ana")
        onboarded("ana")
        val issued = Backend.shared.area<AuthArea>().signIn("ana")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }
        val screen = Robolectric.buildActivity(BookingActivity::class.java, next!!).setup().get()
        startScreenStepRun(screen)
        val ride = runBlocking {
            BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCard("card_personal", last4 = "4242", accountType = AccountType.PERSONAL) }
        }
        graph.currentBookingRepositoryProvider.get().save(ride)
        runBlocking { graph.createPlaceBookingCoordinator().submit() }
        val bookings = Backend.shared.area<BookingArea>()
        bookings.advance(ride.id!!, "ASSIGN")
        bookings.advance(ride.id!!, "ENROUTE")
        // The waiting screen looks at the ride again every poll interval (the clock moves on a second a look).
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment)?.takeIf { it.viewModel.booking?.driver != null }
        }!!
        return screen to ride.id!!
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }.also { endRidesUnderWay("ana") }

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.shared }
    }
}
