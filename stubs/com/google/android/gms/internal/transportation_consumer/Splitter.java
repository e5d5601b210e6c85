package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Guava's {@code Splitter} (not served here) under the name the consumer SDK calls it by: splits
 * on a literal separator, keeping empty parts.
 */
public final class Splitter {
    private final String separator;

    private Splitter(String separator) {
        this.separator = separator;
    }

    public static Splitter on(String separator) {
        return new Splitter(separator);
    }

    public static Splitter on(CharMatcher matcher) {
        return new Splitter(String.valueOf(matcher.match));
    }

    public List<String> splitToList(CharSequence text) {
        List<String> parts = new ArrayList<>();
        for (String part : text.toString().split(Pattern.quote(separator), -1)) parts.add(part);
        return parts;
    }

    public Iterable<String> split(CharSequence text) {
        return splitToList(text);
    }
}
