package navigation.onboarding

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import android.content.Intent
import app.booking.offer.waitFor
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

/** The booking screen the last [fromTheMenu] left in the background, to bring back to the front. */
lateinit var backgroundBookingScreen: ActivityController<BookingActivity>

/**
 * The app from its start for [login]: signed in and onboarded, the launcher leads to the booking screen, whose
 * header button opens the side menu; the menu's item titled [item] is tapped, and the screen it starts is given
 * (the booking screen is left in the background, as a started screen leaves it).
 */
fun fromTheMenu(login: String, item: Int): Intent {
    val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    onboarded(login)
    val issued = Backend.shared.area<AuthArea>().signIn(login)
    (app.generatedComponent() as AppComponent).createTokenAccountLogin().loginWithTokens(
        AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
    Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    var toBooking: Intent? = null
    waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name }?.also { toBooking = it } != null }
    val booking = Robolectric.buildActivity(BookingActivity::class.java, toBooking).setup().also { backgroundBookingScreen = it }
    val screen = booking.get()
    screen.binding.composeHeader.rootNode().requireText(screen.getString(R.string.booking_menu_button)).performClick()
    val menu = screen.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
    val title = screen.getString(item)
    waitFor { title in menu.printTree() }
    menu.rootNode().requireText(title).performClick()
    val started = shadowOf(app).nextStartedActivity
    booking.pause().stop()
    return started
}
