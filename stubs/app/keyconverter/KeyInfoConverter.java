package app.keyconverter;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import app.privatekeyinfo.PrivateKeyDescriptor;
import app.publickeyinfo.PublicKeyDescriptor;

/** Stand-in for a crypto library's short-named key info converter: makes a key from its X.509 or PKCS#8 info. */
public interface KeyInfoConverter {
    PublicKey generatePublicKey(PublicKeyDescriptor publicKeyInfo) throws IOException;

    PrivateKey generatePrivateKey(PrivateKeyDescriptor privateKeyInfo) throws IOException;
}
