package com.google.firebase.messaging;

import app.messaging.tasks.GetTokenRunnable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Cloud Messaging's client (push is not rebuilt): the token is made once per
 * run, at random, and every request answers it.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The library's token store under its short name, as its tasks read it (never set: the token is kept below). */
    public static a_2 l;

    private String token;

    /** The token, through the library's own task (GetTokenRunnable), run at once. */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new GetTokenRunnable(this, source).run();
        return source.getTask();
    }

    /** The token (the library's blocking read, under its short name), made on first use. */
    public synchronized String a() {
        if (token == null) {
            token = java.util.UUID.randomUUID().toString();
        }
        return token;
    }
}
