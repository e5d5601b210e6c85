package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.Map;

/**
 * A route's traffic style as the map style keeps it (zzch makes the defaults
 * and merges a caller's style over them): whether traffic shows, and a colour for each speed type.
 */
public final class zzfa {
    private final boolean visible;
    private final zzwj colors;

    public zzfa(boolean visible, zzwj colors) {
        this.visible = visible;
        this.colors = colors;
    }

    /** Whether traffic shows. */
    public boolean zza() {
        return visible;
    }

    /** The colour of a speed type. */
    public Integer zzb(int speedType) {
        return (Integer) colors.get(speedType);
    }

    /** As the public traffic style. */
    public TrafficStyle zzc() {
        TrafficStyle.Builder builder = TrafficStyle.builder().setTrafficVisibility(visible);
        for (Object entry : colors.entrySet()) {
            Map.Entry color = (Map.Entry) entry;
            builder.setTrafficColor((Integer) color.getKey(), (Integer) color.getValue());
        }
        return builder.build();
    }
}
