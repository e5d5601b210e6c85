/*
 * Observer that dispatches zzca values by status. Status 0 passes the payload to zza and status 2
 * passes the exception to zzb. Null values and statuses 1 and 3 are ignored.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.Observer;

public class zzcd implements Observer {
    protected long zza;

    @Override
    public final void onChanged(Object obj) {
        zzca result = (zzca) obj;
        if (result != null) {
            int status = result.zza();
            switch (status) {
                case 0: {
                    zza(result.zzb());
                    break;
                }
                case 2: {
                    zzb(result.zzc());
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    public void zza(Object object) {
        throw null;
    }

    public void zzb(Exception exception) {
        throw null;
    }

    /**
     * Only stores the given long in the protected field zza, where subclasses can read it.
     */
    public final void zzc(long value) {
        this.zza = value;
    }
}
