package app.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/** Stand-in for a crypto library's short-named ASN.1 object: {@code fromByteArray} parses DER bytes, handing on to Bouncy Castle. */
public final class EncodedObject {
    private EncodedObject() {
    }

    public static ASN1Primitive fromByteArray(byte[] bytes) throws IOException {
        return ASN1Primitive.fromByteArray(bytes);
    }
}
