/*
 * Specializes the b_2 digest base for SHA-384. n() loads the eight-word starting state, and a()
 * writes a 48-byte result and then resets.
 */
package crypto.sha384;

import Cn.b_2;

import org.bouncycastle.util.Pack;

public final class Sha384Digest extends b_2 {
    public static final int DIGEST_LENGTH = 48;

    @Override
    public final int a(int offset, byte[] output) {
        k();

        // Only the first six of the eight state words are written, each as 8 big-endian bytes, so
        // output needs 48 bytes free from offset. k() runs before they are read, and the n() call
        // afterwards leaves the object ready to reuse.
        Pack.longToBigEndian(e, output, offset);
        Pack.longToBigEndian(f, output, offset + 8);
        Pack.longToBigEndian(g, output, offset + 16);
        Pack.longToBigEndian(h, output, offset + 24);
        Pack.longToBigEndian(i, output, offset + 32);
        Pack.longToBigEndian(j, output, offset + 40);

        n();
        return DIGEST_LENGTH;
    }

    @Override
    public final String e() {
        return "SHA-384";
    }

    @Override
    public final int f() {
        return DIGEST_LENGTH;
    }

    @Override
    public final void n() {
        super.n();
        // Initial hash values for SHA-384
        e = -3766243637369397544L;
        f = 7105036623409894663L;
        g = -7973340178411365097L;
        h = 1526699215303891257L;
        i = 7436329637833083697L;
        j = -8163818279084223215L;
        k = -2662702644619276377L;
        l = 5167115440072839076L;
    }
}
