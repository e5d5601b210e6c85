package com.google.android.gms.internal.transportation_consumer;

import java.util.Set;

/** A language or region code of the consumer SDK's request header: equal when the codes are. */
abstract class IsoCode {
    private final String code;

    IsoCode(String code) {
        this.code = code;
    }

    /** Whether a code, in the case its list uses, is on the list. */
    static boolean known(Set<String> list, String code) {
        return code != null && list.contains(code);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((IsoCode) other).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
