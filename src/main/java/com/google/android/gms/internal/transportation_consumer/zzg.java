/*
 * Static setup that creates a client key and a zzf client builder and uses them to construct a
 * no-options Api under a fixed name; zza starts at -1.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public class zzg {
    private static final Api.ClientKey zzb;
    private static final Api.AbstractClientBuilder zzc;
    private static volatile int zza;

    static {
        zza = -1;
        zzb = new Api.ClientKey();
        zzc = new zzf();
        new Api<Api.ApiOptions.NoOptions>("ClearcutLogger.API", zzc, zzb);
    }
}
