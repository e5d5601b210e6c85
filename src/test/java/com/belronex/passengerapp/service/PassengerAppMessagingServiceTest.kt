/*
 * Drives the messaging service's onMessageReceived with three messages and reads the posted
 * notifications through Robolectric's NotificationManager shadow. A message with only a
 * bookingChannelId posts nothing. One with a title and body posts a notification with both. One
 * with a link posts a notification whose tap intent carries the link and resolves to
 * LauncherActivity.
 */
package com.belronex.passengerapp.service

import android.app.NotificationManager
import backend.Backend
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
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

        // Neither a title nor a body is given, so nothing is posted.
        service.onMessageReceived(RemoteMessage("ride", mapOf("bookingChannelId" to "b1")))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(RemoteMessage("ride", mapOf("title" to "Your driver is here", "body" to "Blue car")))
        // single() also proves that the first message left no notification behind.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Your driver is here", shadowOf(shown).contentTitle)
        assertEquals("Blue car", shadowOf(shown).contentText)

        // A message's link is opened by the notification's tap: the launcher, whose route reads it.
        val link = "passengerapp://booking/rating?bookingId=b1"
        service.onMessageReceived(RemoteMessage("rating", mapOf("title" to "Rate your ride", "link" to link)))
        // Two notifications exist by now, so the rating one is picked by title, and savedIntent is
        // the intent inside its PendingIntent.
        val tap = shadowOf(shadowOf(manager).allNotifications.first { shadowOf(it).contentTitle == "Rate your ride" }.contentIntent).savedIntent
        assertEquals(link, tap.dataString)
        // The intent is resolved against the manifest, so a null from an unmatched intent fails
        // this assertion.
        assertEquals(LauncherActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
    }
}
