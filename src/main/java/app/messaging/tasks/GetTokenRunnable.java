/*
 * Runs messaging.a() and completes the task source either with the value it returns or with the
 * exception it throws, so a waiting task finishes in both cases.
 */
package app.messaging.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class GetTokenRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource taskSource;

    public GetTokenRunnable(FirebaseMessaging messaging, TaskCompletionSource taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        TaskCompletionSource taskSource = this.taskSource;
        com.google.firebase.messaging.a_2 logger = FirebaseMessaging.l;
        FirebaseMessaging messaging = this.messaging;
        // getClass() throws NullPointerException on a null messaging before the try, so that
        // failure reaches the caller of run and not the task.
        messaging.getClass();
        try {
            taskSource.setResult(messaging.a());
        } catch (Exception e) {
            taskSource.setException(e);
        }
    }
}
