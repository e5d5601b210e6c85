package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import com.belronex.passengerapp.presentation.screens.login.Browser
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import navigation.onboarding.onboarded
import backend.Backend
import backend.BookingArea
import backend.UserArea

/**
 * Ends the rides [login] has under way at the backend (earlier tests' rides), as dispatch would: the booking screen
 * opens a passenger's ride under way as it starts.
 */
fun endRidesUnderWay(login: String) {
    val user = Backend.shared.area<UserArea>().accountFor(login)
    Backend.shared.area<BookingArea>().run {
        bookings.filterValues { it["userId"].asString == user && it["status"].asString !in finished + "PAYMENT" }.keys
            .forEach { advance(it, "CUSTOMER_CANCELLED") }
    }
}

/** Signs in through the login screen as [phone], with no ride under way, and opens the screen the app goes on to. */
fun openBookingScreen(phone: String = "+15550100", beforeOpening: () -> Unit = {}): BookingActivity {
    endRidesUnderWay(phone)
    val app = RuntimeEnvironment.getApplication()
    Browser.install()
    val login = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup().get()
    onboarded(phone)
    Browser.signIn(login, waitFor { shadowOf(login).nextStartedActivityForResult }!!.intent, phone)
    val next = waitFor {
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name }
    }!!
    beforeOpening()
    return Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
}
