package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** Creates the auth tokens used to access Fleet Engine. */
public interface AuthTokenFactory {
  /**
   * Called when a token must be created based on the {@code context}.
   *
   * @param context Context for the token.
   * @return Token to be used for the given {@code context}.
   */
  String getToken(AuthTokenContext context);
}
