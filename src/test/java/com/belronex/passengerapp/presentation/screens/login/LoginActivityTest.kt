package com.belronex.passengerapp.presentation.screens.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.booking.domain.Booking2
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.runOffMain
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import tokens.AuthTokens
import io.sentry.Sentry
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import navigation.onboarding.onboarded

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    /**
     * The login screen asks the sign-in service (AppAuth against the backend's authorisation
     * server); the test is the user's browser: it signs a phone number in at the authorise step and
     * hands the redirect back. The screen then exchanges the code, stores the session and leads on
     * to the booking screen. It is opened from the start: the launcher leads there without a session.
     */
    @Test
    fun signsInOnTheBackendAndLeadsOn() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val (activity, started) = openSignIn(waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name }
        }!!)
        onboarded("+15550100")
        Browser.signIn(activity, started.intent)

        val next = waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className.toString() }
                .firstOrNull { "BookingActivity" in it }
                ?: ShadowLog.getLogs().firstOrNull { "BookingActivity" in it.msg }?.msg
        }
        assertTrue(next.toString(), "BookingActivity" in next.toString())
    }

    /**
     * A code the backend does not know fails the token exchange: the screen shows an error dialog and stays, and the
     * user's caches are cleared, the booking the app holds in memory among them.
     */
    @Test
    fun refusedCodeShowsTheErrorDialog() {
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        graph.currentBookingRepositoryProvider.get().save(Booking2(bookingId = "b-1"))
        val (activity, started) = openSignIn()
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra(Browser.REQUEST)!!)
        val response = AuthorizationResponse.Builder(request)
            .fromUri(Uri.parse("${request.redirectUri}?code=unknown&state=${request.state}")).build()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())

        val shown = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull(shown)
        assertFalse(activity.isFinishing)
        assertTrue(graph.currentBookingRepositoryProvider.get().currentState() is Result.ErrorResult)
    }

    /**
     * The sign-in service refuses an expired verification challenge (its redirect names it): the
     * screen says the challenge expired, and closing that dialog opens the sign-in page again.
     */
    @Test
    fun anExpiredVerificationChallengeIsSaidAndSignInOpensAgain() {
        val (activity, started) = openSignIn()
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra(Browser.REQUEST)!!)
        val refused = AuthorizationException.fromOAuthRedirect(
            Uri.parse("${request.redirectUri}?error=invalid_request&error_description=Challenge+Expired&state=${request.state}"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, refused.toIntent())

        val shown = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.signUpChallengeExpired), shown.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        shown.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(444, waitFor { shadowOf(activity).nextStartedActivityForResult }?.requestCode)
    }

    /** The sign-in service opened with the login screen is released when that screen is destroyed. */
    @Test
    fun destroyingTheLoginScreenReleasesItsSignInService() {
        val auth = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).authRepositoryProvider.get()
        Browser.install()
        val controller = Robolectric.buildActivity(LoginActivity::class.java, Intent()).setup()
        assertNotNull(waitFor { auth.authService })

        controller.pause().stop().destroy()
        assertNull(auth.authService)
    }

    /** Backing out of the sign-in page dismisses the login: the app's task finishes. */
    @Test
    fun cancelledSignInFinishes() {
        val (activity, started) = openSignIn()
        val cancelled = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, cancelled)

        assertEquals(true, waitFor { activity.isFinishing.takeIf { it } })
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * A session the server has ended logs the app out at its next call (the refresh is refused),
     * and the app goes back to the log-in screen, which says the session timed out.
     */
    @Test
    fun aSessionTheServerEndedLeadsBackToLogInWhichSaysItTimedOut() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.generatedComponent() as AppComponent
        val auth = Backend.shared.area<AuthArea>()
        val issued = auth.signIn("+447700900098")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        auth.revokeAll(auth.userFor(issued["access_token"].asString)!!)

        runOffMain { graph.createUserSettingsRepository().getUserSettings(true) }

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        Browser.install()
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        val shown = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.sessionTimedOutMessage), shown.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    /** Opens the login screen, which asks the sign-in service for a page under request code 444. */
    private fun openSignIn(intent: Intent = Intent()): Pair<LoginActivity, ShadowActivity.IntentForResult> {
        Browser.install()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The sign-in page asked for, past the screens started before it (the launcher's start of this one).
        val started = waitFor { generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.hasExtra(Browser.REQUEST) } }
        assertNotNull(started)
        assertEquals(444, started!!.requestCode)
        return activity to started
    }
}
