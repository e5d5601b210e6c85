/*
 * MediatorLiveData whose zzc returns a new instance that receives each zzca value, mapped through
 * zzcc.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.MediatorLiveData;

public class zzcb extends MediatorLiveData {
    public final zzcb zzc(mapping.Mapper mapper) {
        zzcb liveData = new zzcb();
        liveData.addSource(this, new zzcc(liveData, mapper));
        return liveData;
    }
}
