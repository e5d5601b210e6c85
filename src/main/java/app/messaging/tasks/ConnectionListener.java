/*
 * Listener for f6 events that ignores the event itself. When the wrapped FirebaseMessaging
 * listener's a() returns true, it calls f() on that listener's enclosing FirebaseMessaging.
 */
package app.messaging.tasks;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectionListener implements f6.b_2 {
    public final FirebaseMessaging.a_2 listener;

    public ConnectionListener(FirebaseMessaging.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void a(f6.a_2 event) {
        FirebaseMessaging.a_2 listener = this.listener;
        if (listener.a()) {
            com.google.firebase.messaging.a_2 logger = FirebaseMessaging.l;
            listener.this$0.f();
        }
    }
}
