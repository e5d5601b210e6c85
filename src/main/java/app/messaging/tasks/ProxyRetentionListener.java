/*
 * When the Y_2 result of a successful task passes three checks, calls f(0L) on it: messaging's
 * f.a() returns true, its h.a() is non-null and its g flag is false.
 */
package app.messaging.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import app.messaging.tasks.Y_2;

public final class ProxyRetentionListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    public ProxyRetentionListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        Y_2 registration = (Y_2) result;
        if (firebaseMessaging.f.a() && registration.h.a() != null) {
            boolean enabled;
            // g is read while holding the registration's lock, so the read is ordered with any
            // writes made under that same lock.
            synchronized (registration) {
                enabled = registration.g;
            }
            if (!enabled) {
                registration.f(0L);
            }
        }
    }
}
