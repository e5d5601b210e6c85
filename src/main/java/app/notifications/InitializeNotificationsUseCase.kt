package app.notifications

import android.app.NotificationManager
import android.content.Context
import app.auth.NotificationChannels
import com.belronex.passengerapp.R

/**
 * Registers the app's notification channels at start, so ride updates can be posted on them.
 */
class InitializeNotificationsUseCase(private val context: Context) {

    operator fun invoke() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannels.createElnoViaChannel(context.getString(R.string.ride_tracking_notification_channel_name)),
        )
    }
}
