/*
 * Adapts NTRU keys to the JCA KeyFactory contract. Encoded PKCS#8 and X.509 specs are parsed into
 * descriptor objects, decoded into NTRU parameter objects, and stored on fresh NtruPrivateKey or
 * NtruPublicKey instances. engineGetKeySpec goes the other way and wraps a key's own getEncoded
 * bytes in the matching spec type. The two generate*Key methods also serve KeyInfoConverter, so a
 * caller that already holds a parsed descriptor skips the byte parsing. Any parse or decode
 * failure reaches the caller as an InvalidKeySpecException carrying the original exception's
 * toString text.
 */
package app.crypto.keys;

import app.ntru.NtruPrivateKeyParams;
import app.ntru.NtruPublicKeyParams;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.asn1.EncodedObject;
import app.keyconverter.KeyInfoConverter;
import app.privatekeyinfo.PrivateKeyDescriptor;
import app.publickeyinfo.PublicKeyDescriptor;

import io.PrivateKeyDecoder;
import io.PublicKeyDecoder;

public final class NtruKeyFactory extends KeyFactorySpi implements KeyInfoConverter {
    @Override
    public final PublicKey generatePublicKey(PublicKeyDescriptor publicKeyInfo) throws IOException {
        NtruPublicKey publicKey = new NtruPublicKey();
        // The cast throws ClassCastException if the descriptor decodes to a non-NTRU parameter
        // type; through engineGeneratePublic that becomes an InvalidKeySpecException.
        publicKey.keyParams = (NtruPublicKeyParams) PublicKeyDecoder.decode(publicKeyInfo);
        return publicKey;
    }

    @Override
    public final PrivateKey generatePrivateKey(PrivateKeyDescriptor privateKeyInfo) throws IOException {
        NtruPrivateKey privateKey = new NtruPrivateKey();
        // The attribute set is kept on the key so getEncoded can write it back when re-encoding.
        privateKey.publicKeyInfo = privateKeyInfo.attributes;
        privateKey.keyParams = (NtruPrivateKeyParams) PrivateKeyDecoder.decode(privateKeyInfo);
        return privateKey;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();

            try {
                // Unlike the public path, the raw bytes are first parsed into an encoded object,
                // and the descriptor is built from that object.
                return this.generatePrivateKey(PrivateKeyDescriptor.getInstance(EncodedObject.fromByteArray(encoded)));
            } catch (Exception e) {
                // Only the exception's toString text is kept; the exception itself is not attached
                // as a cause.
                throw new InvalidKeySpecException(e.toString());
            }
        } else {
            // The message names the spec's class, e.g. "Unsupported key specification: class
            // java.security.spec.X509EncodedKeySpec."
            String specClassName = String.valueOf(keySpec.getClass());
            StringBuilder message = new StringBuilder("Unsupported key specification: ");
            message.append(specClassName);
            message.append(".");
            throw new InvalidKeySpecException(message.toString());
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();

            try {
                // Here the descriptor is built directly from the encoded bytes.
                return this.generatePublicKey(PublicKeyDescriptor.getInstance(encoded));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        } else {
            StringBuilder message = new StringBuilder("Unknown key specification: ");
            // Appends the spec object itself through its toString, not its class; a null spec
            // gives "Unknown key specification: null."
            message.append(keySpec);
            message.append(".");
            throw new InvalidKeySpecException(message.toString());
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
        // Private keys are tested first. A private key asked for a spec that is not
        // PKCS8EncodedKeySpec or a subclass falls through to the error at the end.
        if (key instanceof NtruPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
                NtruPrivateKey privateKey = (NtruPrivateKey) key;
                return new PKCS8EncodedKeySpec(privateKey.getEncoded());
            }
        } else {
            if (!(key instanceof NtruPublicKey)) {
                String keyClassName = String.valueOf(key.getClass());
                StringBuilder message = new StringBuilder("Unsupported key type: ");
                message.append(keyClassName);
                message.append(".");
                throw new InvalidKeySpecException(message.toString());
            }

            // isAssignableFrom is true only for X509EncodedKeySpec itself or a subclass of it.
            if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
                NtruPublicKey publicKey = (NtruPublicKey) key;
                return new X509EncodedKeySpec(publicKey.getEncoded());
            }
        }

        // The key type is known but the requested spec does not match it.
        StringBuilder message = new StringBuilder("Unknown key specification: ");
        // For example, asking an NtruPrivateKey for X509EncodedKeySpec gives "Unknown key
        // specification: class java.security.spec.X509EncodedKeySpec."
        message.append(specClass);
        message.append(".");
        throw new InvalidKeySpecException(message.toString());
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // No conversion is done: an NTRU key of either kind is returned as the same instance, and
        // every other key type is rejected.
        if (!(key instanceof NtruPrivateKey) && !(key instanceof NtruPublicKey)) {
            throw new InvalidKeyException("Unsupported key type");
        }
        return key;
    }
}
