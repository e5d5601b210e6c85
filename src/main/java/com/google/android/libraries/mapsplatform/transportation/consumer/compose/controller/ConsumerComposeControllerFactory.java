package com.google.android.libraries.mapsplatform.transportation.consumer.compose.controller;

import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerComposeViewModel;

/**
 * Creates a {@link ConsumerComposeControllerImpl} object from a {@link ConsumerComposeViewModel}.
 */
public class ConsumerComposeControllerFactory {

  /**
   * Create a {@link ConsumerComposeControllerImpl} instance attached to a {@link
   * ConsumerComposeViewModel}.
   *
   * @param viewModel The view model used to propagate data.
   * @return A new controller instance.
   */
  public ConsumerComposeController create(ConsumerComposeViewModel viewModel) {
    // The new controller observes nothing until initialize() is called, and its forever observers
    // stay attached until cleanUp() is called.
    return new ConsumerComposeControllerImpl(viewModel);
  }
}
