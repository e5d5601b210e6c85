/*
 * One-argument function whose behaviour depends on variant. Variant 0 treats target as a
 * Function1, forwards a non-null string to it and returns Unit. Any other variant treats target as
 * a T_2: it passes the string to l on the current value of that object's StateFlow and returns
 * field b of the match, or a fallback.
 */
package app.input;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import yj.T_2;

public final class StringToResultMapper implements Function1 {
    public final int variant;
    public final Object target;

    /**
     * The constructor takes the target first and the variant second. The variant decides which
     * type target is cast to, so the two must agree.
     */
    public StringToResultMapper(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        String input = (String) obj;
        switch (variant) {
            case 0:
                {
                    // In variant 0 a null input throws here instead of being forwarded.
                    Intrinsics.checkNotNullParameter(input, "it");
                    ((Function1) this.target).invoke(input);
                    return Unit.INSTANCE;
                }
            default:
                {
                    li.c_2 result = null;
                    // A null input, a null current flow value, or a null match each leave result
                    // null, so all three end in the fallback.
                    if (input != null) {
                        // Reads the current value of the flow at the time of the call, so later
                        // updates to the flow affect later calls only.
                        Ti.d_2 value = (Ti.d_2) ((StateFlow) ((T_2) this.target).a).getValue();
                        Si.d_2 match;
                        if (value != null) {
                            match = value.l(input);
                        } else {
                            match = null;
                        }
                        if (match != null) {
                            // Only field b of the match is returned; the rest of the match is not
                            // used.
                            result = match.b;
                        }
                    }
                    // Falls back to a value built from an empty string.
                    return result == null ? Fo.g_2.f("") : result;
                }
        }
    }
}
