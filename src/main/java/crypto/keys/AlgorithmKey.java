/*
 * Key base that pairs a public/private flag, passed to the superclass, with a key type.
 */
package crypto.keys;

public class AlgorithmKey extends En.BaseKey {
    public final KeyType keyType;

    public AlgorithmKey(boolean isPublic, KeyType keyType) {
        super(isPublic);
        this.keyType = keyType;
    }
}
