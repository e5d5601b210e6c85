package app.privatekeyinfo;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import app.asn1.EncodedSet;

/** Stand-in for a crypto library's short-named PKCS#8 private key info: holds Bouncy Castle's PrivateKeyInfo and its attributes. */
public final class PrivateKeyDescriptor {
    public final PrivateKeyInfo info;
    public final EncodedSet attributes;

    public PrivateKeyDescriptor(PrivateKeyInfo info) {
        this.info = info;
        this.attributes = new EncodedSet(info.getAttributes());
    }

    /** Parses DER bytes or an ASN.1 object. */
    public static PrivateKeyDescriptor getInstance(Object object) {
        return new PrivateKeyDescriptor(PrivateKeyInfo.getInstance(object));
    }

    public byte[] getEncoded() throws IOException {
        return info.getEncoded();
    }
}
