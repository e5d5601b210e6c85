/*
 * Final subclass of values.Named that only forwards the given name.
 */
package app.codec;

public final class NamedValue extends values.Named {
    public NamedValue(String theName) {
        super(theName);
    }
}
