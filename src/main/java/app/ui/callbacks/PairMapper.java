/*
 * Maps form values or ignores layout and account events, chosen by kind. Kinds 0 and 1 return
 * Unit. The default kind turns a field value into a pair keyed by FormFieldId.MAPPED_FIELD.
 */
package app.ui.callbacks;

import app.strings.StringSlicer;
import app.strings.ComposableUtils;
import app.strings.StringUtils;

import kotlin.Unit;

import app.text.TextLayout;

import app.media.TextNormalizer;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import app.link.LinkAccount;

import kotlin.jvm.internal.Intrinsics;

import app.form.fields.FormFieldId;

import app.form.FieldValue;

public final class PairMapper implements Function1<Object, Object> {
    public final int kind;

    public PairMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextLayout textLayout = (TextLayout) obj;
                Intrinsics.checkNotNullParameter(textLayout, "it");
                return Unit.INSTANCE;
            case 1:
                LinkAccount linkAccount = (LinkAccount) obj;
                return Unit.INSTANCE;
            default:
                FieldValue fieldValue = (FieldValue) obj;
                Intrinsics.checkNotNullParameter(fieldValue, "it");
                FormFieldId fieldId = FormFieldId.MAPPED_FIELD;
                // Stays -1 unless a four-character normalized value is found, so a null or wrongly
                // sized value is stored as the text -1 after padding.
                int parsedValue = -1;
                String str = fieldValue.value;
                if (str != null) {
                    String normalized = TextNormalizer.normalize(str);
                    if (normalized.length() == 4) {
                        // Parses the first two characters. For a normalized 1225 that gives 12.
                        // Non-numeric leading characters make toIntOrNull return null, which
                        // raises the IllegalArgumentException below instead of falling back to -1.
                        Number parsed = ComposableUtils.toIntOrNull(StringSlicer.take(2, normalized));
                        if (parsed == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        parsedValue = parsed.intValue();
                    }
                }
                // The returned value is the parsed number converted to text and passed through
                // StringUtils.pad with width 2, set on a copy of the incoming field value.
                return new Pair(fieldId, FieldValue.withValue(fieldValue, StringUtils.pad(2, String.valueOf(parsedValue))));
        }
    }
}
