/*
 * Collects a traffic visibility flag and a map from speed type to color, then hands both to a new
 * TrafficStyleImpl on build, with the map first passed through zzwj.zzj. Setters return the
 * builder so calls can be chained. A color for a speed type outside the set from
 * SpeedReadingInterval.getSpeedTypes is logged and ignored.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.FixedSet;
import com.google.android.gms.internal.transportation_consumer.zzwj;

import java.util.HashMap;
import java.util.Map;

public final class TrafficStyleBuilderImpl extends TrafficStyle.Builder {
    private Boolean trafficVisibility;
    final Map trafficColors;

    /**
     * TrafficStyleImpl.toBuilder uses this constructor, and the given map becomes the backing map
     * that later setTrafficColor calls change.
     */
    public TrafficStyleBuilderImpl(Boolean trafficVisibility, HashMap trafficColors) {
        this.trafficVisibility = trafficVisibility;
        this.trafficColors = trafficColors;
    }

    /**
     * Visibility stays null until setTrafficVisibility is called.
     */
    public TrafficStyleBuilderImpl() {
        trafficColors = new HashMap<>();
    }

    @Override
    public final TrafficStyle build() {
        Map trafficColors = this.trafficColors;
        return new TrafficStyleImpl(trafficVisibility, zzwj.zzj(trafficColors), null);
    }

    @Override
    public final TrafficStyle.Builder setTrafficColor(int speedType, Integer color) {
        FixedSet validSpeedTypes = TrafficData.SpeedReadingInterval.getSpeedTypes();
        Integer speedTypeKey = Integer.valueOf(speedType);
        if (!validSpeedTypes.contains(speedTypeKey)) {
            Log.e("TrafficStyleImpl", "Invalid speed type: " + speedType);
        } else if (trafficColors.containsKey(speedTypeKey) && color == null) {
            trafficColors.remove(speedTypeKey);
        } else if (color != null) {
            // A non-null color adds the entry or replaces the one already there.
            trafficColors.put(speedTypeKey, color);
        }
        return this;
    }

    @Override
    public final TrafficStyle.Builder setTrafficVisibility(Boolean trafficVisibility) {
        this.trafficVisibility = trafficVisibility;
        return this;
    }
}
