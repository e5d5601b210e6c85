package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** Provides context while calling {@link AuthTokenFactory#getToken(AuthTokenContext)}. */
public abstract class AuthTokenContext {
  /**
   * Gets the trip ID that the requested token will be used on.
   *
   * @return The trip ID, or {@code null} if none was set.
   */
  public abstract String getTripId();

  /** @return Creates a new {@link AuthTokenContext.Builder} instance. */
  public static Builder builder() {
    // Each call returns a new builder whose trip ID stays null until setTripId is called.
    return new AuthTokenContextBuilderImpl();
  }

  /**
   * Setters return the same builder for chaining, and the last value set is the one build uses.
   */
  public abstract static class Builder {
    /** @return Creates a new {@link AuthTokenContext} instance with the builder's values. */
    public abstract AuthTokenContext build();

    /** Sets the {@code tripId} that the requested token will be used on. */
    public abstract Builder setTripId(String tripId);
  }
}
