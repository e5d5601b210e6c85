package io;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

import app.ntru.NtruPrivateKeyParams;
import app.privatekeyinfo.PrivateKeyDescriptor;

/** Stand-in for a crypto library's short-named private key decoder: Bouncy Castle reads the key parameters from PKCS#8 info. */
public final class PrivateKeyDecoder {
    private PrivateKeyDecoder() {
    }

    public static Object decode(PrivateKeyDescriptor info) throws IOException {
        AsymmetricKeyParameter key = PrivateKeyFactory.createKey(info.info);
        return key instanceof NTRUPrivateKeyParameters ? new NtruPrivateKeyParams((NTRUPrivateKeyParameters) key) : key;
    }
}
