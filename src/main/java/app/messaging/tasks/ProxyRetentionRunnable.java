/*
 * Sets the platform's proxied-notification retention to match messaging.e() and then, if retention
 * is wanted, starts fetching proxied notification data. On Android Q and later it compares the
 * wanted value with the stored proxy_retention preference. It calls setRetainProxiedNotifications
 * only when that key is missing or holds a different value, and runs K_2 on success.
 */
package app.messaging.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.messaging.tasks.A_2;
import app.messaging.tasks.J_2;
import app.booking.map.K_2;
import app.messaging.tasks.L_2;

public final class ProxyRetentionRunnable implements Runnable {
    public final FirebaseMessaging messaging;

    public ProxyRetentionRunnable(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        FirebaseMessaging messaging = this.messaging;
        Context context = messaging.c;
        J_2.a(context);
        boolean retain = messaging.e();
        boolean atLeastQ = PlatformVersion.isAtLeastQ();
        A_2 registrar = messaging.d;
        if (atLeastQ) {
            SharedPreferences preferences = L_2.a(context);
            // Example: a stored true with e() false, or no stored key at all, triggers the call; a
            // stored true with e() true does not.
            if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retain) {
                registrar.c.setRetainProxiedNotifications(retain).addOnSuccessListener(new u2.b_2(), new K_2(context, retain));
            }
        }
        // e() is called again here, and the data that arrives is handled by
        // ProxiedNotificationListener on messaging's executor g.
        if (messaging.e()) {
            Task proxiedNotificationData = registrar.c.getProxiedNotificationData();
            ProxiedNotificationListener listener = new ProxiedNotificationListener(messaging);
            proxiedNotificationData.addOnSuccessListener(messaging.g, listener);
        }
    }
}
