package Co;

import org.bouncycastle.util.Pack;

/** Stand-in for a crypto library's short-named byte packing: {@code g0} writes a long big-endian, handing on to Bouncy Castle's Pack. */
public final class f_2 {
    private f_2() {
    }

    public static void g0(int offset, long value, byte[] output) {
        Pack.longToBigEndian(value, output, offset);
    }
}
