package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for Fleet Engine's terminal point id message (zzci reads it): which of its two id
 * fields is set (the field number; zzci reads the first for kind 3, the second otherwise; no file
 * tells their names) and the two ids.
 */
public final class zzayj {
    final int kind;
    final String first;
    final String second;

    public zzayj(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The id read for kind 3. */
    public String zzc() {
        return first;
    }

    /** The id read for any other kind. */
    public String zzd() {
        return second;
    }

    /** The kind: the number of the id field that is set. */
    public int zzg() {
        return kind;
    }
}
