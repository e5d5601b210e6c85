/*
 * Fetches one trip by id through a stub bound to the channel of a zzbn client, and keeps a request
 * that carries four zzast fields. Each call to zza logs the request, sends it through a per-call
 * copy of the stub and logs the reply. It reports the timing to the zzhf tracker, then rebuilds
 * the request so the next one carries the zzast values from this reply. On failure it reports the
 * error to the tracker and rethrows it. In one internal-error case it first rebuilds the channel
 * and the stub.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.concurrent.TimeUnit;

public final class zzch implements zzbq {
    private static final String zza = "zzch";
    /**
     * Shared zzast whose zza is set to 1 in the static block. It is the starting value and the
     * fallback for all four zzast request fields.
     */
    private static final zzast zzb;

    private final String zzf;
    /**
     * The last non-null reply, passed to the tracker together with each new reply; it is null
     * before the first success.
     */
    private zzaym zzh;
    private final zzbn zzd;
    private zzayr zzc;
    private final zzhf zze;
    private zzaxp zzg;

    public zzch(zzbn client, String tripName, zzhf tracker) {
        // TripName.create parses the full trip name, and only the trip id is kept; it labels the
        // stub and every tracker call.
        this.zzf = TripName.create(tripName).getTripId();
        this.zzd = client;
        // The stub comes from the client's current channel and carries the trip id under zzbp.zza.
        // It is rebuilt the same way in the error case below.
        zzc = (zzayr) zzays.zzb(client.zza()).zzf(zzbp.zza, zzf);
        zze = tracker;
        zzaxo requestBuilder = zzaxp.zzf();
        requestBuilder.zza(zzho.zzb());
        requestBuilder.zzb(tripName);
        // All four zzast fields start at zzb. zzg(4) is applied here and again each time the
        // request is rebuilt.
        requestBuilder.zzc(zzb);
        requestBuilder.zzd(zzb);
        requestBuilder.zzf(zzb);
        requestBuilder.zze(zzb);
        requestBuilder.zzg(4);
        zzg = (zzaxp) requestBuilder.zzn();
    }

    public final zzaym zza() {
        zze.zzo(zzf, zzg);
        long startTime = SystemClock.elapsedRealtime();
        zzaym result;
        try {
            String logTag = zza;
            String requestStr = String.valueOf(zzg);
            // Adds 37, the length of the fixed prefix text appended next, to the request text's
            // length to size the builder.
            int requestStrLength = requestStr.length() + 37;
            StringBuilder logBuilder = new StringBuilder(requestStrLength);
            logBuilder.append("FleetEngine.TripService.GetTrip with:");
            logBuilder.append(requestStr);
            Log.i(logTag, logBuilder.toString());
            // Each call takes a copy of the stub from zzc.zze(10, SECONDS); the stored field zzc
            // is not reassigned here.
            zzbuo invocation = (zzayr) zzc.zze(10L, TimeUnit.SECONDS);
            zzaxp currentRequest = this.zzg;
            result = (zzaym) zzbuu.zza(invocation.zzc(), zzays.zza(), invocation.zzd(), currentRequest);
            String resultStr = String.valueOf(result);
            // Adds 41, the length of the fixed reply prefix, to the reply text's length.
            int resultStrLength = resultStr.length() + 41;
            StringBuilder resultLogBuilder = new StringBuilder(resultStrLength);
            resultLogBuilder.append("FleetEngine.TripService.GetTrip returned:");
            resultLogBuilder.append(resultStr);
            Log.i(logTag, resultLogBuilder.toString());
        } catch (Exception exception) {
            // The stack text is checked only for a zzbei with zzazj.zzc() set and error status
            // INTERNAL. Every failure still reaches the tracker call and the rethrow.
            if (exception instanceof zzbei) {
                zzbei fleetEngineException = (zzbei) exception;
                if (zzazj.zzc()) {
                    zzbeg fleetEngineError = fleetEngineException.zza();
                    if (fleetEngineError.zzg() == zzbed.INTERNAL) {
                        String stackTrace = fleetEngineError.zzh();
                        // An internal "Panic" status gets a rebuilt channel and stub.
                        if (stackTrace != null && stackTrace.contains("Panic! This is a bug!")) {
                            // zzd.zzd() may replace the client's channel, subject to that client's
                            // own limit. The stub must then be rebuilt from zzd.zza(), or it would
                            // keep using the old channel.
                            zzd.zzd();
                            zzbuo newInvocation = zzays.zzb(zzd.zza());
                            String tripIdStr = zzf;
                            zzc = (zzayr) newInvocation.zzf(zzbp.zza, tripIdStr);
                        }
                    }
                }
            }
            zze.zzq(zzf, exception, startTime);
            throw exception;
        }
        // A null reply skips tracking and leaves both the request and zzh unchanged.
        if (result != null) {
            // The tracker receives the new reply together with the previous one, so zzh must be
            // overwritten only after this call.
            zze.zzp(result, zzh, startTime);
            zzh = result;
            // The next request starts as a copy of the current one. Each zzast field takes the
            // reply's value only when its zzc() is positive, and otherwise falls back to zzb. For
            // example, if zzad().zzc() is 0 the first field gets zzb; if it is 7, that field gets
            // the reply's zzad().
            zzaxo requestBuilder = zzaxp.zzg(zzg);
            zzast routeVersion = result.zzad();
            long positiveDuration = routeVersion.zzc();
            boolean isPositive = positiveDuration > 0L;
            zzast durationFromTime = isPositive ? result.zzad() : zzb;
            requestBuilder.zzc(durationFromTime);
            zzast minirouteVersion = result.zzaq();
            long miniPositiveDuration = minirouteVersion.zzc();
            boolean isMiniPositive = miniPositiveDuration > 0L;
            zzast minirouteVersionValue = isMiniPositive ? result.zzaq() : zzb;
            requestBuilder.zzd(minirouteVersionValue);
            zzast stopStatusVersion = result.zzag();
            long stopStatusPositiveDuration = stopStatusVersion.zzc();
            boolean isStopStatusPositive = stopStatusPositiveDuration > 0L;
            zzast stopStatusVersionValue = isStopStatusPositive ? result.zzag() : zzb;
            requestBuilder.zze(stopStatusVersionValue);
            zzast attributesVersion = result.zzas();
            long attributesPositiveDuration = attributesVersion.zzc();
            boolean isAttributesPositive = attributesPositiveDuration > 0L;
            zzast attributesVersionValue = isAttributesPositive ? result.zzas() : zzb;
            requestBuilder.zzf(attributesVersionValue);
            requestBuilder.zzg(4);
            zzg = (zzaxp) requestBuilder.zzn();
        }
        return result;
    }

    static {
        // Built once and shared by all instances: a zzast with zza set to 1.
        zzass builder = zzast.zze();
        builder.zza(1L);
        zzb = (zzast) builder.zzn();
    }
}
