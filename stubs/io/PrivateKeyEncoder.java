package io;

import java.io.IOException;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import app.asn1.EncodedSet;
import app.ntru.NtruPrivateKeyParams;
import app.privatekeyinfo.PrivateKeyDescriptor;

/** Stand-in for a crypto library's short-named private key encoder: Bouncy Castle writes the PKCS#8 info, with the attributes given. */
public final class PrivateKeyEncoder {
    private PrivateKeyEncoder() {
    }

    public static PrivateKeyDescriptor encode(NtruPrivateKeyParams params, EncodedSet attributes) throws IOException {
        return new PrivateKeyDescriptor(PrivateKeyInfoFactory.createPrivateKeyInfo(params.parameters, attributes == null ? null : attributes.set));
    }
}
