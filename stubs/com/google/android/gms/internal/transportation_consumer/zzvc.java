package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** Guava's {@code Splitter} under the consumer SDK's other short name; hands on to {@link Splitter}. */
public final class zzvc {
    private final Splitter splitter;

    private zzvc(Splitter splitter) {
        this.splitter = splitter;
    }

    public static zzvc zzc(String separator) {
        return new zzvc(Splitter.on(separator));
    }

    public List<String> zzf(CharSequence text) {
        return splitter.splitToList(text);
    }
}
