/*
 * Builds and posts one notification per call. It picks an intent to open (the notification's link,
 * or else the app's launch intent) and builds it on the fixed channel. An optional colour and
 * timeout are added before it is posted. It returns Failure only when there is nothing to open,
 * and Empty otherwise.
 */
package sendnotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.notification.DomainNotification
import app.result.Outcome
import com.belronex.passengerapp.R
import error.AppError

/**
 * Shows a push notification on the ride tracking channel that the app registers at start. A tap
 * opens the notification's link, or the app when it has none.
 */
class SendNotificationUseCase(private val context: Context) {

    fun notify(notification: DomainNotification): Outcome {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // When the package has no launch intent and the notification has no link, the call fails
        // before anything is posted.
        val intent = notification.link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return Outcome.Failure(AppError(message = "Nothing to open from the notification"))
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.placeholder)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            )
        // A colour string that `Color.parseColor` rejects is dropped instead of throwing, so the
        // notification still shows, just without a colour.
        notification.hexColor?.let { hex -> runCatching { Color.parseColor(hex) }.getOrNull()?.let(builder::setColor) }
        notification.timeout?.let(builder::setTimeoutAfter)
        // The id's hashCode serves as the notification id, so posting another notification with
        // the same id replaces the earlier one.
        manager.notify(notification.id.hashCode(), builder.build())
        return Outcome.Empty
    }

    private companion object {
        // The channel InitializeNotificationsUseCase creates.
        const val CHANNEL_ID = "RIDE_TRACKING_NOTIFICATION_CHANNEL_ID"
    }
}
