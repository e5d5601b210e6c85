/*
 * Holds a traffic style as a visibility flag plus colors keyed by speed type. Speed types are
 * checked against SpeedReadingInterval.getSpeedTypes on lookup. Equality and hashing use just
 * these two fields. toBuilder gives a TrafficStyleBuilderImpl seeded with a copy of the colors.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.zzuo;
import com.google.android.gms.internal.transportation_consumer.FixedSet;
import com.google.android.gms.internal.transportation_consumer.zzwj;

import java.util.Arrays;
import java.util.HashMap;

public final class TrafficStyleImpl extends TrafficStyle {
    private final Boolean trafficVisibility;
    private final zzwj trafficColors;

    /**
     * The byte array argument is not stored.
     */
    public TrafficStyleImpl(Boolean trafficVisibility, zzwj trafficColors, byte[] marker) {
        this.trafficVisibility = trafficVisibility;
        this.trafficColors = trafficColors;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another TrafficStyleImpl can be equal, and each of the two fields is compared with
        // zzuo.zza.
        if (!(o instanceof TrafficStyleImpl)) return false;
        TrafficStyleImpl other = (TrafficStyleImpl) o;
        return zzuo.zza(trafficVisibility, other.trafficVisibility)
            && zzuo.zza(trafficColors, other.trafficColors);
    }

    @Override
    public final Integer getTrafficColor(int speedType) {
        FixedSet validSpeedTypes = TrafficData.SpeedReadingInterval.getSpeedTypes();
        Integer speedTypeKey = Integer.valueOf(speedType);
        // An invalid speed type is logged and yields null, so callers cannot tell it apart by the
        // return value from a valid type that has no color.
        if (!validSpeedTypes.contains(speedTypeKey)) {
            Log.e("TrafficStyleImpl", "Invalid speed type: " + speedType);
            return null;
        }
        return (Integer) trafficColors.get(speedTypeKey);
    }

    @Override
    public final Boolean getTrafficVisibility() {
        return trafficVisibility;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal styles get equal hash codes.
        return Arrays.hashCode(new Object[]{trafficVisibility, trafficColors});
    }

    @Override
    public final TrafficStyle.Builder toBuilder() {
        zzwj trafficColors = this.trafficColors;
        // The colors go into a new HashMap, so edits made through the returned builder do not
        // reach the map held by this style.
        HashMap map = new HashMap(trafficColors);
        Boolean trafficVisibility = this.trafficVisibility;
        return new TrafficStyleBuilderImpl(trafficVisibility, map);
    }
}
