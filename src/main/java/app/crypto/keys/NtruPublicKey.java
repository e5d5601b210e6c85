package app.crypto.keys;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import app.ntru.NtruPublicKeyParams;

/**
 * NTRU public key, as NtruKeyFactory makes it from X.509 info and hands it back as an X.509 spec;
 * beside NtruPrivateKey.
 */
public final class NtruPublicKey implements PublicKey {
    private static final long serialVersionUID = 1L;
    public transient NtruPublicKeyParams keyParams;

    @Override
    public final String getAlgorithm() {
        return "NTRU";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams.parameters).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }
}
