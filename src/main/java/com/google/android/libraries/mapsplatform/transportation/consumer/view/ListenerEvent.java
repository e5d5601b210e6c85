/*
 * Action the binder applies to each set listener in turn.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

interface ListenerEvent {
  void dispatch(Object listener);
}
