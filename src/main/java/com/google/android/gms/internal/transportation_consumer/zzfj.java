/*
 * Collects points, padding and animation duration, and zzd turns them into a zzfk after checking
 * that both required ints were set.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** The consumer SDK's camera state builder; padding and duration must be set. */
final class zzfj extends zzft {
    /**
     * Boxed so null means not yet set; points alone may stay null.
     */
    private List points;
    private Integer boundsPadding;
    private Integer animationDurationMs;

    @Override
    public zzft zza(List points) {
        this.points = points;
        return this;
    }

    @Override
    public zzft zzb(int boundsPadding) {
        this.boundsPadding = boundsPadding;
        return this;
    }

    @Override
    public zzft zzc(int animationDurationMs) {
        this.animationDurationMs = animationDurationMs;
        return this;
    }

    @Override
    public zzfu zzd() {
        if (boundsPadding == null || animationDurationMs == null) {
            // The message names each missing property: with both unset it reads "Missing required
            // properties: boundsPadding animationDurationMs".
            throw new IllegalStateException("Missing required properties:"
                    + (boundsPadding == null ? " boundsPadding" : "") + (animationDurationMs == null ? " animationDurationMs" : ""));
        }
        // Points go through zzwg.zzo only when set; the three other zzfk slots get null.
        return new zzfk(points == null ? null : zzwg.zzo(points), boundsPadding, null, null, animationDurationMs, null);
    }
}
