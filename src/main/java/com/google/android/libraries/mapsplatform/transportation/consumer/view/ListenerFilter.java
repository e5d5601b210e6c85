/*
 * Check on one listener; true means it consumed the event.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

interface ListenerFilter {
  boolean test(Object listener);
}
