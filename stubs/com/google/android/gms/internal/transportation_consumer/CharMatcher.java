package com.google.android.gms.internal.transportation_consumer;

/** Guava's {@code CharMatcher} (not served here) under the name the consumer SDK calls it by: one character. */
public final class CharMatcher {
    final char match;

    private CharMatcher(char match) {
        this.match = match;
    }

    public static CharMatcher is(char match) {
        return new CharMatcher(match);
    }
}
