/*
 * Abstract camera state that turns its included points and padding into a map CameraUpdate. zzf
 * hands out a builder preset to padding 0 and a duration of 1000.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class zzfu {
    public abstract zzwg zza();

    public abstract int zzb();

    public abstract LatLng zzc();

    public abstract Integer zzd();

    public abstract int zze();

    public static zzft zzf() {
        zzfj builder = new zzfj();
        builder.zzb(0);
        builder.zzc(1000);
        return builder;
    }

    private static boolean zzh(int n, int n2, int n3) {
        // True when more than 100 remains in both width and height after subtracting the padding
        // on both sides.
        return n - n3 * 2 > 100 && n2 - n3 * 2 > 100;
    }

    /**
     * Returns null when there are no points or when the width (n2) or height (n3) is not positive;
     * null entries in the list are skipped. For example, padding 50 with n 2 and a 400x300
     * viewport gives 100, which leaves exactly 100 in height (not over 100). The half value, 50,
     * is then tried and used.
     */
    public final CameraUpdate zzg(int n, int n2, int n3) {
        List<LatLng> list = this.zza();
        if (list == null || list.isEmpty() || n2 <= 0 || n3 <= 0) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int n4 = list.size();
        for (int i = 0; i < n4; ++i) {
            LatLng latLng = list.get(i);
            if (latLng == null) continue;
            builder.include(latLng);
        }
        // Try the full padding, then half, then a quarter; fall back to none.
        int n5 = this.zzb() * n;
        n4 = 0;
        if (zzfu.zzh(n2, n3, n5)) {
            n4 = n5;
        } else {
            int half = n5 / 2;
            if (zzfu.zzh(n2, n3, half)) {
                n4 = half;
            } else {
                n5 /= 4;
                if (zzfu.zzh(n2, n3, n5)) {
                    n4 = n5;
                }
            }
        }
        return CameraUpdateFactory.newLatLngBounds(builder.build(), n2, n3, n4);
    }
}
