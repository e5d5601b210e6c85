/*
 * Serves two unrelated roles, chosen by what was passed in. b treats the stored object as a u0.u_2
 * parameter set, while onSuccess treats it as FirebaseMessaging, so each instance must be used
 * through the interface that matches its argument.
 */
package app.messaging.tasks;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.messaging.tasks.D_2;

public final class ProxiedNotificationListener implements OnSuccessListener, u0.i_2 {
    public final Object messaging;

    public ProxiedNotificationListener(Object messaging) {
        this.messaging = messaging;
    }

    // Piecewise evaluation using the stored curve parameters.
    @Override
    public double b(double value) {
        u0.u_2 params = (u0.u_2) messaging;
        double scale = params.b;
        double threshold = params.e;
        double slope = params.d;
        // Example with a=2, b=1, c=0, d=1, e=0.5, f=0 and g=0: value 4 is at least 0.5, giving
        // (sqrt(4)-0)/1 = 2; value 0.25 is below 0.5, giving 0.25/1 = 0.25.
        return value >= threshold * slope ? (Math.pow(value - params.f, 1.0 / params.a) - params.c) / scale : (value - params.g) / slope;
    }

    @Override
    public void onSuccess(Object o) {
        CloudMessage message = (CloudMessage) o;
        com.google.firebase.messaging.a_2 logger = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.messaging;
        firebaseMessaging.getClass();
        // A non-null message goes to D_2.b, and then the next proxied data is requested with a new
        // listener, so the chain repeats until a null result arrives.
        if (message != null) {
            D_2.b(message.getIntent());
            Task proxiedNotificationData = firebaseMessaging.d.c.getProxiedNotificationData();
            ProxiedNotificationListener listener = new ProxiedNotificationListener(firebaseMessaging);
            proxiedNotificationData.addOnSuccessListener(firebaseMessaging.g, listener);
        }
    }
}
