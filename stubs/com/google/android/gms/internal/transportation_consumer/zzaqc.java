package com.google.android.gms.internal.transportation_consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the builder base of the consumer SDK's protobuf-lite messages: it builds into a
 * fresh mutable instance of its message, which its generated setters fill.
 */
public abstract class zzaqc {
    protected zzaqi zza;
    private boolean built;

    protected zzaqc(zzaqi defaultInstance) {
        if (defaultInstance != null) {
            zza = (zzaqi) defaultInstance.zzp(zzaqi.NEW_MUTABLE_INSTANCE, null, null);
        }
    }

    /** The message built. */
    public final zzaqi zzn() {
        built = true;
        return zza;
    }

    /** Called before each setter: a message already built is copied first, so it stays as built. */
    protected final void zzi() {
        if (!built) {
            return;
        }
        zzaqi copy = (zzaqi) zza.zzp(zzaqi.NEW_MUTABLE_INSTANCE, null, null);
        try {
            for (Class<?> type = zza.getClass(); type != zzaqi.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(zza));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        zza = copy;
        built = false;
    }
}
