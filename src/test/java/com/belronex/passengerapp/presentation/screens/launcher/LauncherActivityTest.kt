package com.belronex.passengerapp.presentation.screens.launcher

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import com.belronex.core.data.model.auth.Tokens
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import navigation.NavigationParams
import navigation.onboarding.onboarded

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    /** The screen the launcher leads to: started, or named as one the app could not find. */
    private fun routedTo(): String {
        val unavailable = Regex("Flow for class name : (\\S+) is unavailable")
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it.component!!.className }
            ShadowLog.getLogs().firstNotNullOfOrNull { unavailable.find(it.msg)?.groupValues?.get(1) }?.let { return it }
            Thread.sleep(20)
        }
        fail("the launcher led nowhere")
        throw AssertionError()
    }

    @Test
    fun leadsToLogInWithoutASessionAndToBookingWithOne() {
        // The manifest's launcher, injected from its activity component, routes on resume.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val first = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", routedTo())
        // The screen that led on is finished, so back does not return to it.
        assertTrue(first.get().isFinishing)

        signedIn("+15550181")
        ShadowLog.clear()
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", routedTo())
    }

    @Test
    fun aRidesDeepLinkLeadsToTheBookingScreenWithTheRide() {
        signedIn("+15550182")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("passengerapp://elnovia?bookingId=b-7")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The link, as a browser or a notification hands it, opens the launcher the manifest registers for it.
        assertEquals(LauncherActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Robolectric.buildActivity(LauncherActivity::class.java, link).setup()

        var next: Intent? = null
        until { next = shadowOf(app).nextStartedActivity ?: next; next != null }
        assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", next!!.component!!.className)
        assertEquals(NavigationParams.ElnoVia("b-7"), next!!.getParcelableExtra<NavigationParams>("EXTRA_NAVIGATION_PARAMS"))
        // The opened link is counted with its host.
        until { FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "deep_link_opened" && it.params.getString("host") == "elnovia" } }
    }

    @Test
    fun aDeprecationNoticeIsCountedAsViewedAndItsUpdateOpensTheStoreLink() {
        // The launcher hands its notice on to the log-in screen, whose start shows it.
        val link = "https://store.invalid/passengerapp"
        val launch = Intent(app, LauncherActivity::class.java).putExtra("EXTRA_NAVIGATION_PARAMS", NavigationParams.Deprecation(link) as android.os.Parcelable)
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        var next: Intent? = null
        until { next = shadowOf(app).nextStartedActivity ?: next; next != null }
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        until { ShadowDialog.getLatestDialog() is AlertDialog &&
            FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "deprecation_notice_viewed" } }

        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        // Not dismissible: back leaves it up, its update is the only way on.
        notice.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice.isShowing)
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { next = shadowOf(app).nextStartedActivity ?: next; next?.action == Intent.ACTION_VIEW }
        assertEquals(link, next!!.dataString)
    }

    /** With a session the booking screen starts on a cleared task, so back does not return to the screens before it. */
    @Test
    fun theBookingScreenStartsOnAClearedTask() {
        signedIn("+15550184")
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var next: Intent? = null
        until { next = shadowOf(app).nextStartedActivity ?: next; next?.component?.className?.endsWith(".BookingActivity") == true }
        val cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        assertEquals(cleared, next!!.flags and cleared)
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("not reached in time")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A session the backend issued to an onboarded [login]. */
    private fun signedIn(login: String) {
        onboarded(login)
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        (app.generatedComponent() as AppComponent).createPreferenceStore()
            .storeTokens(Tokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
    }
}
