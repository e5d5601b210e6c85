/*
 * Result value with final fields: an int status, an optional payload and an optional exception. It
 * is built only through four factories: zze gives status 0 with data, zzg gives status 1, zzf
 * gives status 2 with an exception, and zzh gives status 3. equals and hashCode cover all three
 * fields. zzi maps the payload and keeps the status and the exception.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Objects;

public final class zzca {
    private final int zza;
    private final Object zzb;
    private final Exception zzc;

    private zzca(int status, Object data, Exception error) {
        this.zza = status;
        this.zzb = data;
        this.zzc = error;
    }

    public static zzca zze(Object data) {
        return new zzca(0, data, null);
    }

    public static zzca zzf(Exception error) {
        return new zzca(2, null, error);
    }

    public static zzca zzg() {
        return new zzca(1, null, null);
    }

    public static zzca zzh() {
        return new zzca(3, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzca) {
            zzca result = (zzca) obj;
            if (result.zza == this.zza && Objects.equals(result.zzb, this.zzb) && Objects.equals(result.zzc, this.zzc)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((17*31 + zza)*31 + hash(zzb))*31 + hash(zzc). For example, status 0 with both
        // fields null gives 527*31*31 = 506447.
        return Objects.hashCode(zzc) + ((Objects.hashCode(zzb) + ((zza + 527) * 31)) * 31);
    }

    public final int zza() {
        return zza;
    }

    public final Object zzb() {
        return zzb;
    }

    public final Exception zzc() {
        return zzc;
    }

    public final boolean zzd() {
        return zza == 0;
    }

    public final zzca zzi(mapping.Mapper mapper) {
        Object apply;
        Object obj = zzb;
        // A null payload stays null and the mapper is never called, so zzi returns a new zzca with
        // the same status and exception.
        if (obj == null) {
            apply = null;
        } else {
            apply = mapper.apply(obj);
        }
        return new zzca(zza, apply, zzc);
    }
}
