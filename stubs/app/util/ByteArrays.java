package app.util;

import org.bouncycastle.util.Arrays;

/** Stand-in for a crypto library's short-named array helpers: copy and hash hand on to Bouncy Castle's Arrays. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copy(byte[] bytes) {
        return Arrays.clone(bytes);
    }

    public static int hash(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }
}
