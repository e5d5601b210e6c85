package com.belronex.passengerapp

import android.app.NotificationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import backend.ProductLogArea
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassengerAppApplicationTest {

    companion object {
        /** The graph's API clients read the backend's address when the application builds them. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    @Test
    fun startsFromItsGraph() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        shadowOf(Looper.getMainLooper()).idle()

        // onCreate's start steps ran in order: crash reporting, then the notification channels.
        assertTrue(Sentry.isEnabled())
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("RIDE_TRACKING_NOTIFICATION_CHANNEL_ID"))
        // The start was logged to the product log on the app's backend.
        val area = Backend.shared.area<ProductLogArea>()
        val deadline = System.currentTimeMillis() + 20_000
        while (area.entries("sampletaxi").none { it.messageCode == "APP_STARTED" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(area.entries("sampletaxi").any { it.messageCode == "APP_STARTED" })
        // The activity holder follows the activities.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertSame(activity, app.contextProvider.getCurrentActivity())
    }
}
