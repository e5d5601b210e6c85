/*
 * Twelve distinct key-type constants, each a field-less instance built once in the static
 * initializer. Since equals is not overridden, they are told apart only by identity, so == and
 * equals give the same answer.
 */
package crypto.keys;

public final class KeyType {

    public static final KeyType FIRST;

    public static final KeyType SECOND;

    public static final KeyType THIRD;

    public static final KeyType FOURTH;

    public static final KeyType FIFTH;

    public static final KeyType SIXTH;

    public static final KeyType SEVENTH;

    public static final KeyType EIGHTH;

    public static final KeyType NINTH;

    public static final KeyType TENTH;

    public static final KeyType ELEVENTH;

    public static final KeyType TWELFTH;


    static {
        // Each new call yields a separate object, so no two constants compare equal.
        FIRST =  new KeyType();
        SECOND =  new KeyType();
        THIRD =  new KeyType();
        FOURTH =  new KeyType();
        FIFTH =  new KeyType();
        SIXTH =  new KeyType();
        SEVENTH =  new KeyType();
        EIGHTH =  new KeyType();
        NINTH =  new KeyType();
        TENTH =  new KeyType();
        ELEVENTH =  new KeyType();
        TWELFTH =  new KeyType();
    }
}
