/*
 * Declares the logging calls that consumer code reports through. They cover free-text messages at
 * several levels, such as debug, info, notice, warning, alert and trace. Name/value pairs carry
 * attributes, labels, properties and updates to location, route, stop and vehicle. Lifecycle
 * points cover sessions, flushes and resets, and structured values cover marker and polyline
 * option changes, trip options, timings, requests, responses and exceptions. The interface holds
 * no state and fixes no call order, and every method returns void, so information flows only from
 * caller to implementer through the arguments.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

public interface ConsumerLogger {
    void logAlert(String message);

    void logAttribute(String name, String value);

    void logCode(String message);

    void logCount(String name, String value, int count);

    void logDebug(String message);

    /**
     * Takes both endpoints and a separate duration, so implementers receive the span and its
     * length side by side.
     */
    void logDuration(TimePoint start, TimePoint end, long duration);

    void logException(String message, Exception exception, long time);

    void logFailure(String message);

    void logFlag(String name, String value, boolean flag);

    void logFlush();

    void logInfo(String message);

    void logLabel(String name, String value);

    void logLocationUpdate(String name, String value);

    /**
     * markerType is a plain int restricted by the MarkerType annotation, not an enum.
     */
    void logMarker(String name, String value, @MarkerType int markerType);

    void logMarkerChange(MarkerOptions first, MarkerOptions second);

    void logNotice(String message);

    void logPair(String name, String value);

    void logPause(String message);

    void logPolylineChange(PolylineOptions first, PolylineOptions second);

    void logProperty(String name, String value);

    void logRequest(TimeInfo timeInfo);

    void logReset();

    void logResponse(String name, Response response);

    void logResume(String message);

    void logRetry(String message);

    void logRoute(String message);

    void logRouteUpdate(String name, String value);

    void logSessionEnd();

    void logSessionError(String message);

    void logSessionStart();

    void logSource(String message);

    void logStart(String message);

    void logStop(String message);

    void logStopUpdate(String name, String value);

    void logSuccess(String message);

    void logTimeout(String message);

    void logTrace(String message);

    void logTrip(String message);

    void logTripOptions(String name, TripModelOptions options);

    void logVehicleUpdate(String name, String value);

    void logWarning(String message);
}
