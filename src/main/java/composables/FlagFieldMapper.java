/*
 * Combines a boolean and a string into a FieldValue, taking the boolean as the first argument but
 * placing it second in the FieldValue constructor.
 */
package composables;

import forms.FieldValue;
import kotlin.jvm.functions.Function2;

public final class FlagFieldMapper implements Function2 {
    @Override
    public final Object invoke(Object flag, Object value) {
        boolean booleanValue = ((Boolean)flag).booleanValue();
        String text = (String)value;
        return new FieldValue(text, booleanValue);
    }
}
