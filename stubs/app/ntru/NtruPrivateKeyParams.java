package app.ntru;

import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;

/** Stand-in for a crypto library's short-named NTRU private key parameters: holds Bouncy Castle's, with the key bytes. */
public final class NtruPrivateKeyParams {
    public final NTRUPrivateKeyParameters parameters;
    public final byte[] privateKey;

    public NtruPrivateKeyParams(NTRUPrivateKeyParameters parameters) {
        this.parameters = parameters;
        this.privateKey = parameters.getPrivateKey();
    }
}
