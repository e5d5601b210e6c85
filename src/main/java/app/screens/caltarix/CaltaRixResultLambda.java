/*
 * Two-argument callback chosen by kind. Kind 0 forwards a non-null String to the stored
 * BaseRequestViewModel. Any other kind reads fields of a stored C_2 and builds a v0_2.a_2 from
 * them, the Boolean first argument, and a value optionally matched from the second.
 */
package app.screens.caltarix;

import Tj.C_2;
import Tj.v0_2;

import kotlin.Unit;

import java.util.List;

import composables.b0_2;

public final class CaltaRixResultLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object payload;

    public CaltaRixResultLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String formattedPhone = (String) first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formattedPhone, "value");
                // Under Kotlin's $default convention, mask 1 marks the first parameter as
                // defaulted, so the text fills only the second parameter, the reverse of
                // CaltaRixOptionSetter.
                BaseRequestViewModel.submitDigits$default((BaseRequestViewModel) payload, null, formattedPhone, 1);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException if first is null.
                boolean enabled = (Boolean) first;
                Gj.e_2 paymentSelection = (Gj.e_2) second;
                C_2 state = (C_2) payload;
                String key = state.a;
                Ri.a_2 eventTracker = state.g;
                Ri.a_2 eventTracker2;
                // A null tracker stays null. Otherwise Ri.a_2.a receives matchedValue, which is
                // null when no selection is given or b(key) returns null.
                if (eventTracker != null) {
                    Gj.e_2 match;
                    String matchedValue;
                    if (paymentSelection != null && (match = paymentSelection.b(key)) != null) {
                        matchedValue = match.j;
                    } else {
                        matchedValue = null;
                    }
                    eventTracker2 = Ri.a_2.a(eventTracker, null, matchedValue, 63);
                } else {
                    eventTracker2 = null;
                }
                Jj.p_2 handler = state.e;
                Ij.a_2 updater = state.b;
                List<b0_2> entries = state.c;
                return new v0_2.a_2(key, enabled, handler, updater, entries, eventTracker2);
            }
        }
    }
}
