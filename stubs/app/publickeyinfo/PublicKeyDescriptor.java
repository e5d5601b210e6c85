package app.publickeyinfo;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** Stand-in for a crypto library's short-named X.509 public key info: holds Bouncy Castle's SubjectPublicKeyInfo. */
public final class PublicKeyDescriptor {
    public final SubjectPublicKeyInfo info;

    public PublicKeyDescriptor(SubjectPublicKeyInfo info) {
        this.info = info;
    }

    /** Parses DER bytes or an ASN.1 object. */
    public static PublicKeyDescriptor getInstance(Object object) {
        return new PublicKeyDescriptor(SubjectPublicKeyInfo.getInstance(object));
    }
}
