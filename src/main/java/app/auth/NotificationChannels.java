/*
 * Builds, without registering, a high-importance notification channel under a fixed ID, shown to
 * users by the given name.
 */
package app.auth;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    public static NotificationChannel createElnoViaChannel(String channelName) {
        return new NotificationChannel("RIDE_TRACKING_NOTIFICATION_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
