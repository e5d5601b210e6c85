package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/**
 * Stand-in for the consumer SDK's error when the map fragment is asked for a plain map instead of
 * the consumer map.
 */
final class UnsupportedGetMapAsyncException extends UnsupportedOperationException {
  UnsupportedGetMapAsyncException() {
    super("Use getConsumerGoogleMapAsync to get the map of a ConsumerMapFragment");
  }
}
