/*
 * Builds a FieldValue from a raw string and a boolean in the order they arrive, and rejects a null
 * string. FlagFieldMapper, by contrast, receives the boolean first.
 */
package composables;

import forms.FieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatedFieldMapper implements Function2 {
    @Override
    public final Object invoke(Object value, Object flag) {
        String rawFieldValue = (String)value;
        boolean booleanValue = ((Boolean)flag).booleanValue();
        Intrinsics.checkNotNullParameter(rawFieldValue, "rawFieldValue");
        return new FieldValue(rawFieldValue, booleanValue);
    }
}
