/*
 * Parses and prints trip names of the form providers/PROVIDER_ID/trips/TRIP_ID. create(String)
 * matches the whole string against a pattern and keeps its two parts. The two-argument create
 * joins its arguments into that form and parses the result. Equality and hash go through toString,
 * which rebuilds the same string from the parts.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A trip's full name in Fleet Engine, {@code providers/PROVIDER_ID/trips/TRIP_ID}, and its parts. */
public final class TripName {
    /**
     * Each part must be one or more characters other than a slash, and matches() requires the
     * whole string to fit, so "providers/p/trips/t/extra" is refused.
     */
    private static final Pattern NAME = Pattern.compile("providers/([^/]+)/trips/([^/]+)");

    private final String providerId;
    private final String tripId;

    private TripName(String providerId, String tripId) {
        this.providerId = providerId;
        this.tripId = tripId;
    }

    /** Parses a full trip name; any other form is refused. */
    public static TripName create(String tripName) {
        // A null name becomes the empty string, which cannot match, so null ends in the same
        // IllegalArgumentException as a malformed name.
        Matcher matcher = NAME.matcher(tripName == null ? "" : tripName);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Trip name must look like providers/PROVIDER_ID/trips/TRIP_ID: " + tripName);
        }
        return new TripName(matcher.group(1), matcher.group(2));
    }

    public static TripName create(String providerId, String tripId) {
        // For example, create("p1", "t7") parses "providers/p1/trips/t7" back into p1 and t7,
        // while create("a/b", "t") is refused because the slash adds a path segment.
        return create("providers/" + providerId + "/trips/" + tripId);
    }

    public String getProviderId() {
        return providerId;
    }

    public String getTripId() {
        return tripId;
    }

    @Override
    public boolean equals(Object o) {
        // Two names are equal when they print the same, which with these two parts means the same
        // provider and the same trip.
        return o instanceof TripName && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "providers/" + providerId + "/trips/" + tripId;
    }
}
