package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import com.belronex.passengerapp.presentation.screens.login.Browser
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import navigation.onboarding.onboarded

/** Signs in through the login screen as [phone] and opens the screen the app goes on to. */
fun openBookingScreen(phone: String = "+15550100", beforeOpening: () -> Unit = {}): BookingActivity {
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
