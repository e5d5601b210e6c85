package com.google.android.gms.internal.transportation_consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the consumer SDK's region codes: the ISO 3166 countries the JDK knows, {@code ZZ}
 * for an unknown one and {@code UN003} (North America, the header's fallback region).
 */
public final class zzana extends IsoCode {
    private static final Set<String> COUNTRIES = new HashSet<>(Arrays.asList(Locale.getISOCountries()));

    public static final zzana ZZ = new zzana("ZZ");
    public static final zzana UN003 = new zzana("UN003");

    private zzana(String code) {
        super(code);
    }

    /** The region of a two-letter code, or {@code ZZ} when it is none. */
    public static zzana zzb(String code) {
        String upper = code == null ? null : code.toUpperCase(Locale.ROOT);
        return known(COUNTRIES, upper) ? new zzana(upper) : ZZ;
    }
}
