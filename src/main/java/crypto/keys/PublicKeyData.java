/*
 * Public key data holding a clone of the given bytes, so later edits to the caller's array don't
 * reach it.
 */
package crypto.keys;

public final class PublicKeyData extends AlgorithmKey {
    public final byte[] bytes;

    public PublicKeyData(KeyType keyType, byte[] keyBytes) {
        super(true, keyType);
        this.bytes = org.bouncycastle.util.Arrays.clone(keyBytes);
    }
}
