/*
 * Adapts a zzed instance to the zzlm interface. Each overridden method calls one method of the
 * wrapped delegate with the same arguments and returns its result unchanged. The class keeps no
 * state beyond that single reference.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzed;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzlm;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceDelegate implements zzlm {
    /**
     * Set once by the constructor and never checked for null, so a null delegate shows up as a
     * NullPointerException on the first forwarded call, not at construction.
     */
    public final zzed delegate;

    public MeasurementServiceDelegate(zzed delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        delegate.zzc(str);
    }

    /**
     * Calls are paired by position, not by name: zzf maps to delegate.zza(), and zzg through zzj
     * map to delegate.zzf through zzi, one letter back.
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    @Override
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    /**
     * The two three-argument String, String, Bundle overloads keep their letter: this zzb forwards
     * to delegate.zzb, and the zza below forwards to delegate.zza.
     */
    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }

    @Override
    public final List<Bundle> zza(String str, String str2) {
        return delegate.zza(str, str2);
    }

    @Override
    public final void zzb(zzjt zzjt) {
        delegate.zzb(zzjt);
    }

    @Override
    public final Map<String, Object> zza(String str, String str2, boolean z) {
        return delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void zza(zzjt zzjt) {
        delegate.zza(zzjt);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zza(zzjq zzjq) {
        delegate.zza(zzjq);
    }
}
