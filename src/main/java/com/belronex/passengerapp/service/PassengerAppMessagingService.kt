/*
 * Handles incoming push messages and token refreshes. A message becomes a domain notification
 * built from its collapse key, the default icon string and its data map. If one is built, the
 * send-notification use case receives it after its data is reduced to the allowed keys.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import com.google.firebase.messaging.RemoteMessage
import com.belronex.passengerapp.R
import app.device.UpdateDeviceUseCaseImpl
import error.AppError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messaging.HiltPassengerAppMessagingService
import app.notification.DomainNotification
import app.notification.toDomainNotification
import app.result.Outcome
import sendnotification.SendNotificationUseCase

class PassengerAppMessagingService : HiltPassengerAppMessagingService() {

    @Inject
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @Inject
    lateinit var updateDeviceUseCase: UpdateDeviceUseCaseImpl

    @SuppressLint("ResourceType")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notification = remoteMessage.collapseKey
        val defaultIcon = getString(R.string.default_notification_icon)
        val domainNotification = toDomainNotification(notification, defaultIcon, data)
        // The use case is resolved before the null check, so a missing injection fails on every message.
        val useCase = sendNotificationUseCase
        if (domainNotification != null) {
            useCase.notify(domainNotification.allowedData())
        } else {
            Outcome.Failure(AppError(message = "Unable to send missing notification"))
        }
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the calling thread until the update finishes; the new token value
        // itself is not handed to the use case.
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase.invoke()
        }
    }

    /**
     * Keeps only userId, uniqueId and bookingChannelId; for example, data {userId=1, foo=2}
     * becomes {userId=1}, and null data stays null.
     */
    private fun DomainNotification.allowedData() = copy(
        data = data?.filterKeys { it in listOf(
            "userId",
            "uniqueId",
            "bookingChannelId"
        ) }
    )
}
