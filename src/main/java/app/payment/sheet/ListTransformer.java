/*
 * One-argument function whose behaviour depends on kind. Kind 0 passes a non-null list through
 * x_2.X and returns the result. Kind 1 returns Unit for any r_2 argument. Other kinds only
 * null-check their argument and return Unit.
 */
package app.payment.sheet;

import Tk.r_2;

import Uk.x_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ListTransformer implements Function1 {
    public final int kind;

    public ListTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return x_2.X(list);
            }
            case 1: {
                // The cast still throws ClassCastException for an argument that is not an r_2.
                r_2 result = (r_2) obj;
                return Unit.INSTANCE;
            }
            default: {
                // The cast throws for other types, and the null check throws for a null argument.
                Intrinsics.checkNotNullParameter((com.stripe.android.paymentelement.embedded.manage.f_2.b_2) obj, "it");
                return Unit.INSTANCE;
            }
        }
    }
}
