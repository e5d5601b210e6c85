/*
 * Holds an NTRU private key as decoded parameters plus the attribute set from its PKCS#8
 * descriptor. Both fields are transient, so Java serialization writes only the PKCS#8 bytes from
 * getEncoded. readObject rebuilds both fields by parsing those bytes again. Equality and hashing
 * use only the parameters' private-key bytes.
 */
package app.crypto.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import app.asn1.EncodedSet;
import app.ntru.NtruPrivateKeyParams;
import app.privatekeyinfo.PrivateKeyDescriptor;
import app.util.ByteArrays;

import io.PrivateKeyDecoder;
import io.PrivateKeyEncoder;

public final class NtruPrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1L;
    public transient NtruPrivateKeyParams keyParams;
    public transient EncodedSet publicKeyInfo;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Reads the single byte-array object written by writeObject; the read order must match the
        // write side.
        byte[] privateKeyBytes = (byte[]) objectInputStream.readObject();
        PrivateKeyDescriptor privateKeyInfo = PrivateKeyDescriptor.getInstance(privateKeyBytes);
        this.publicKeyInfo = privateKeyInfo.attributes;
        this.keyParams = (NtruPrivateKeyParams) PrivateKeyDecoder.decode(privateKeyInfo);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.getEncoded());
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof NtruPrivateKey) {
            NtruPrivateKey otherKey = (NtruPrivateKey) object;
            // Compares the private-key bytes by content, so keys with different attributes but
            // equal private bytes are equal.
            return Arrays.equals(ByteArrays.copy(this.keyParams.privateKey), ByteArrays.copy(otherKey.keyParams.privateKey));
        }

        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "NTRU";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            PrivateKeyDescriptor encodedInfo = PrivateKeyEncoder.encode(this.keyParams, this.publicKeyInfo);
            return encodedInfo.getEncoded();
        } catch (IOException e) {
            // Returns null instead of throwing when encoding fails, so callers must handle a null
            // result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Hashes the same bytes that equals compares, which keeps hashCode consistent with equals.
        return ByteArrays.hash(ByteArrays.copy(this.keyParams.privateKey));
    }
}
