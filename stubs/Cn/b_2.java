package Cn;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

/**
 * Stand-in for a crypto library's short-named SHA-512 core: the subclass sets the eight state words
 * (e to l) in {@code n()}, and reads them after {@code k()} pads the message. The block work hands
 * on to Bouncy Castle's SHA-512 core, whose state is kept equal to e to l.
 */
public abstract class b_2 implements Digest {
    protected long e, f, g, h, i, j, k, l;

    private final Core core = new Core();

    protected b_2() {
        n();
    }

    public abstract int a(int offset, byte[] output);

    public abstract String e();

    public abstract int f();

    /** Pads the message and runs the last blocks; the state words then hold the hash. */
    public void k() {
        core.load();
        core.finish();
        core.store();
    }

    /** Clears the buffered input and the counts; the subclass sets the initial state after it. */
    public void n() {
        core.reset();
        core.store();
    }

    @Override
    public String getAlgorithmName() {
        return e();
    }

    @Override
    public int getDigestSize() {
        return f();
    }

    @Override
    public void update(byte in) {
        core.load();
        core.update(in);
        core.store();
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        core.load();
        core.update(in, inOff, len);
        core.store();
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return a(outOff, out);
    }

    @Override
    public void reset() {
        n();
    }

    private final class Core extends SHA512Digest {
        void load() {
            H1 = e; H2 = f; H3 = g; H4 = h; H5 = i; H6 = j; H7 = k; H8 = l;
        }

        void store() {
            e = H1; f = H2; g = H3; h = H4; i = H5; j = H6; k = H7; l = H8;
        }
    }
}
