package app.asn1;

import org.bouncycastle.asn1.ASN1Set;

/** Stand-in for a crypto library's short-named ASN.1 set: holds Bouncy Castle's set (the attributes of a key's PKCS#8 info, or null). */
public final class EncodedSet {
    public final ASN1Set set;

    public EncodedSet(ASN1Set set) {
        this.set = set;
    }
}
