/*
 * Keeps a process-wide static list of zzh listeners that zza adds to. The list is a
 * CopyOnWriteArrayList, so adding a listener while another thread iterates does not throw
 * ConcurrentModificationException; each add copies the backing array instead.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@ShowFirstParty
public final class zzi extends zzg {
    private static final List zza = new CopyOnWriteArrayList();

    public static void zza(zzh listener) {
        // Inserting at index 0 puts the most recently added listener first in iteration order.
        // Adding the same listener twice stores it twice.
        zza.add(0, listener);
    }
}
