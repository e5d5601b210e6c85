/*
 * Private key data that keeps its own clone of the caller's bytes and is marked non-public.
 */
package crypto.keys;

public final class PrivateKeyData extends AlgorithmKey {
    public final byte[] bytes;

    public PrivateKeyData(KeyType keyType, byte[] keyBytes) {
        super(false, keyType);
        this.bytes = org.bouncycastle.util.Arrays.clone(keyBytes);
    }
}
