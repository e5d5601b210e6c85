/*
 * Signs a user in through the app graph and sets up an activity. It then builds the messaging
 * service with Robolectric and hands it the push library's current token, off the main thread.
 * Afterwards the backend must hold exactly one device record containing that token, and
 * preferences must hold a 22-character installation id. Sentry is closed in finally, so it runs
 * even when an assertion fails.
 */
package com.belronex.passengerapp.service

import androidx.appcompat.app.AppCompatActivity
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.UserArea
import backend.runOffMain
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

/** The app's messaging service, made by the app's graph, registers the device when the push library hands it a new token. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {

    @Test
    fun aNewPushTokenRegistersTheSignedInDevice() = try {
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900052")
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val service = Robolectric.setupService(PassengerAppMessagingService::class.java)
        // The token is read synchronously from the push library's task.
        val token = FirebaseMessaging.getInstance().token.result

        // The call runs off the main thread and completes before the backend's devices are
        // checked.
        runOffMain { service.onNewToken(token) }

        // Filters by the token appearing in each stored device, so a count of 1 also rules out a
        // duplicate registration.
        val devices = Backend.shared.area<UserArea>().devices.values.filter { token in it }
        assertEquals(1, devices.size)
        // The installation id was made on this first registration and kept for the next.
        val installationId = graph.appPreferencesProvider.get().getString("PUSH_INSTALLATION_ID", null)
        // The first argument prints the stored preference result when the check fails.
        assertTrue(installationId.toString(), installationId is app.result.Result.SuccessResult && installationId.data?.length == 22)
    } finally {
        Sentry.close()
    }
}
