package util;

/**
 * A string-building helper of the consumer SDK under the name its files call it by: the capacity
 * for a builder of a known length plus a further fixed part and a string.
 */
public final class CacheManager {
    private CacheManager() {
    }

    public static int totalLength(int length, int extra, String string) {
        return length + extra + String.valueOf(string).length();
    }
}
