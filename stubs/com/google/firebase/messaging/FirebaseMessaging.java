package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    private String token;

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = java.util.UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
