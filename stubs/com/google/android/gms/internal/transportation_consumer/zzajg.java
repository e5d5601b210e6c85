package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for one of the consumer SDK's protobuf messages, which its builder {@link zzahs} fills:
 * the flag, text and two numbers the builder's setters put in, and the default instance.
 */
public final class zzajg extends zzaqi implements zzarv {
    private static final zzajg DEFAULT_INSTANCE = new zzajg();
    private boolean zza;
    private String zze = "";
    private int zzf;
    private int zzg;

    public static zzajg zzb() {
        return DEFAULT_INSTANCE;
    }

    static void zzc(zzajg message, boolean value) {
        message.zza = value;
    }

    static void zzd(zzajg message, String value) {
        message.zze = value;
    }

    static void zze(zzajg message, int value) {
        message.zzf = value;
    }

    static void zzf(zzajg message, int value) {
        message.zzg = value;
    }

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new zzajg();
            case NEW_BUILDER:
                return new zzahs(null);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
