package io;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

import app.ntru.NtruPublicKeyParams;
import app.publickeyinfo.PublicKeyDescriptor;

/** Stand-in for a crypto library's short-named public key decoder: Bouncy Castle reads the key parameters from X.509 info. */
public final class PublicKeyDecoder {
    private PublicKeyDecoder() {
    }

    public static Object decode(PublicKeyDescriptor info) throws IOException {
        AsymmetricKeyParameter key = PublicKeyFactory.createKey(info.info);
        return key instanceof NTRUPublicKeyParameters ? new NtruPublicKeyParams((NTRUPublicKeyParameters) key) : key;
    }
}
