package com.google.android.gms.internal.transportation_consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the consumer SDK's language codes: the ISO 639 languages the JDK knows, {@code zzb}
 * for an unknown one and {@code zzc} the header's fallback language (English).
 */
public final class zzamz extends IsoCode {
    private static final Set<String> LANGUAGES = new HashSet<>(Arrays.asList(Locale.getISOLanguages()));

    public static final zzamz zzb = new zzamz("und");
    public static final zzamz zzc = new zzamz("en");

    private zzamz(String code) {
        super(code);
    }

    /** The language of a two-letter code, or {@code zzb} when it is none. */
    public static zzamz zzb(String code) {
        String lower = code == null ? null : code.toLowerCase(Locale.ROOT);
        return known(LANGUAGES, lower) ? new zzamz(lower) : zzb;
    }
}
