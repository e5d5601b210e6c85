package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging's token store under the short name its tasks read
 * ({@code FirebaseMessaging.l}, {@code app.messaging.tasks.GetTokenRunnable}); the stand-in keeps its
 * token in {@link FirebaseMessaging} itself, and no caller reads a member of the store.
 */
public final class a_2 {
}
