/*
 * Converts a zzayg into a TerminalLocation, using the point from zzhi.zza together with a terminal
 * point id and an access point id.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

public final class zzci {
    public static TerminalLocation zza(zzayg location) {
        String terminalPointId;
        zzayj terminalPoint = location.zzd();
        // When the terminal point's zzg() is 3, the id comes from zzc(); for any other value it
        // comes from zzd().
        if (terminalPoint.zzg() == 3) {
            terminalPointId = terminalPoint.zzc();
        } else {
            terminalPointId = terminalPoint.zzd();
        }
        TerminalLocation.Builder terminalLocationBuilder = TerminalLocation.builder(zzhi.zza(location.zzc()));
        terminalLocationBuilder.setTerminalPointId(terminalPointId);
        terminalLocationBuilder.setAccessPointId(location.zze());
        return terminalLocationBuilder.build();
    }
}
