/*
 * Passes each byte array it receives to the listener in the held ListenerHolder, wrapped together
 * with this object in a zzag; the zzaj argument is not stored.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.internal.ListenerHolder;

final class zzah extends zzas {
    final ListenerHolder zza;

    public zzah(zzaj lookup, ListenerHolder listenerHolder) {
        this.zza = listenerHolder;
    }

    @Override
    public final void zzb(byte[] data) {
        this.zza.notifyListener(new zzag(this, data));
    }

}
