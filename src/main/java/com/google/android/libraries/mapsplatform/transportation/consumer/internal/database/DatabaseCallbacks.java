/*
 * Declares an empty public interface with no methods or constants.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

public interface DatabaseCallbacks {}
