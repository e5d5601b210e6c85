package app.ntru;

import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;

/** Stand-in for a crypto library's short-named NTRU public key parameters: holds Bouncy Castle's, with the key bytes. */
public final class NtruPublicKeyParams {
    public final NTRUPublicKeyParameters parameters;
    public final byte[] publicKey;

    public NtruPublicKeyParams(NTRUPublicKeyParameters parameters) {
        this.parameters = parameters;
        this.publicKey = parameters.getPublicKey();
    }
}
