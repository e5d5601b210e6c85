package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for one of the consumer SDK's protobuf messages, which its builder {@link zzavw} fills:
 * the messages and the repeated field that the builder's setters put in, and the default
 * instance.
 */
public final class zzavx extends zzaqi implements zzarv {
    private static final zzavx DEFAULT_INSTANCE = new zzavx();
    private zzavz zza;
    private zzavt zzb;
    private zzapj zzc;
    private zzatx zzf;
    private zzaqw zzg = zzaqi.zzM();
    private zzavv zzh;

    public static zzavx zzd() {
        return DEFAULT_INSTANCE;
    }

    static void zze(zzavx message, zzavz value) {
        message.zza = value;
    }

    static void zzf(zzavx message, zzavt value) {
        message.zzb = value;
    }

    static void zzg(zzavx message, zzapj value) {
        message.zzc = value;
    }

    static void zzh(zzavx message, zzatx value) {
        message.zzf = value;
    }

    static void zzi(zzavx message, Iterable values) {
        // Copy the list before the first write if it is still immutable.
        if (!message.zzg.zza()) {
            message.zzg = zzaqi.zzN(message.zzg);
        }
        for (Object value : values) {
            message.zzg.add(value);
        }
    }

    static void zzj(zzavx message, zzavv value) {
        message.zzh = value;
    }

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new zzavx();
            case NEW_BUILDER:
                return new zzavw(null);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
