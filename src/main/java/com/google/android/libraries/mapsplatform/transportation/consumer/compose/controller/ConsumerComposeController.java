package com.google.android.libraries.mapsplatform.transportation.consumer.compose.controller;

/**
 * A controller that wires up the {@link
 * com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerComposeViewModel}
 * and the active session's data.
 */
public interface ConsumerComposeController {
  /** Removes the observers registered by {@link #initialize()} and for the active session. */
  void cleanUp();

  /** Initializes the controller. */
  void initialize();
}
