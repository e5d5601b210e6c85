/*
 * Message type with a tagged pair of slots, zzf with case zze and zzh with case zzg, plus two
 * lists and a string. Each static setter null-checks its value, then writes one slot together with
 * its case number, appends to the zzo list, or sets zzq. Writes reach an instance through the
 * zzauw builder returned by zzc, which starts from the shared default created at class load. zzp
 * answers the runtime's numbered requests.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaux extends zzaqi implements zzarv {
    private static volatile zzasb zzs;
    private static final zzaux zzr = new zzaux();
    private int zza;
    /**
     * Holds the value selected by zze; zzf and zzh are typed Object because the case number
     * decides what they contain.
     */
    private Object zzf;
    private Object zzh;
    private int zzi;
    private zzawh zzk;
    private zzawf zzl;
    private zzast zzm;
    private zzast zzn;
    private int zzp;
    /**
     * Case tags start at 0 on every new instance; the setters below only ever set 12 for zze and
     * 26 to 37 for zzg.
     */
    private int zze = 0;
    private int zzg = 0;
    /**
     * Both lists start as the zzaqi.zzM() value, which zzo copies before its first write.
     */
    private zzaqw zzj = zzaqi.zzM();
    private zzaqw zzo = zzaqi.zzM();
    private String zzq = "";

    static {
        zzaqi.zzH(zzaux.class, zzr);
    }

    private zzaux() {
    }

    public static void zzR(zzaux message, String value) {
        // Calling getClass() on a null value throws NullPointerException before zzq is assigned,
        // so the message keeps its old string.
        value.getClass();
        message.zzq = value;
    }

    public static zzauw zzc() {
        // New builders come from the default instance's zzC(), cast to zzauw, the builder type zzp
        // creates for code 5.
        return (zzauw) zzr.zzC();
    }

    public static zzaux zzd() {
        return zzr;
    }

    public static void zze(zzaux message, zzaun value) {
        value.getClass();
        message.zzf = value;
        message.zze = 12;
    }

    public static void zzf(zzaux message, zzauj value) {
        value.getClass();
        message.zzh = value;
        // All of these setters share zzh. For example, zzf followed by zzl leaves zzg at 32 and
        // zzh holding the zzauh, so the zzauj is dropped.
        message.zzg = 26;
    }

    public static void zzg(zzaux message, boolean value) {
        // Boolean cases all store Boolean.TRUE, so only the zzg number (27, 29, 31 or 33) tells
        // them apart.
        message.zzg = 27;
        message.zzh = Boolean.TRUE;
    }

    public static void zzh(zzaux message, boolean value) {
        message.zzg = 29;
        message.zzh = Boolean.TRUE;
    }

    public static void zzi(zzaux message, zzaud value) {
        value.getClass();
        message.zzh = value;
        message.zzg = 30;
    }

    public static void zzj(zzaux message, boolean value) {
        message.zzg = 31;
        message.zzh = Boolean.TRUE;
    }

    public static void zzl(zzaux message, zzauh value) {
        value.getClass();
        message.zzh = value;
        message.zzg = 32;
    }

    public static void zzm(zzaux message, boolean value) {
        message.zzg = 33;
        message.zzh = Boolean.TRUE;
    }

    public static void zzn(zzaux message, zzaul value) {
        value.getClass();
        message.zzh = value;
        message.zzg = 37;
    }

    public static void zzo(zzaux message, zzavl value) {
        value.getClass();
        zzaqw list = message.zzo;
        // Copy the list before the first write if it is still immutable.
        if (!list.zza()) {
            message.zzo = zzaqi.zzN(list);
        }
        // The add always goes to the list now held in zzo, so earlier entries are kept and the new
        // value is appended last.
        message.zzo.add(value);
    }

    // Answers the lite runtime by request code: initialization state, schema info,
    // new instance, new builder, default instance or the lazily created parser.
    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            zzasb parser = zzaux.zzs;
                            if (parser == null) {
                                synchronized (zzaux.class) {
                                    parser = zzaux.zzs;
                                    if (parser == null) {
                                        parser = new zzaqd(zzr);
                                        zzaux.zzs = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzr;
                    }
                    return new zzauw(null);
                }
                return new zzaux();
            }
            // Schema objects for zzI name the message classes zzaut through zzaul, including
            // zzaun, zzauj, zzaud, zzauh, zzaul and zzavl, the types the setters above store.
            Object[] objects = {"", "", "", "", "", "", zzaut.class, zzaup.class, zzaur.class, zzauv.class,
                    zzaun.class, "", zzavj.class, "", "", "", "", zzauj.class, zzauf.class, zzaud.class,
                    zzauh.class, "", zzavl.class, "", "", zzaul.class};
            return zzaqi.zzI(zzr,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
