package com.belronex.passengerapp.service

import android.app.NotificationManager
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassengerAppMessagingServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @Test
    fun showsAPushMessageAsANotificationAndIgnoresOneWithoutText() {
        // The service from the manifest, injected from its component as it is created.
        val service = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

        service.onMessageReceived(RemoteMessage("ride", mapOf("bookingChannelId" to "b1")))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(RemoteMessage("ride", mapOf("title" to "Your driver is here", "body" to "Blue car")))
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Your driver is here", shadowOf(shown).contentTitle)
        assertEquals("Blue car", shadowOf(shown).contentText)
    }
}
