/*
 * One-argument function whose behaviour depends on kind, with the target's type chosen per case.
 * Kind 0 applies the state's a to the Holder's selection. Kind 1 fills a serial descriptor builder
 * with a "type" element and a "value" element described as Polymorphic of the target's class name,
 * then sets its annotations. Other kinds wrap the argument in a customersheet result and pass it
 * to a user callback.
 */
package app.payment.sheet;

import Wm.K0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SerializerLambda implements Function1 {
    public final Object target;
    public final int kind;

    public SerializerLambda(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Tj.F_2.a_2 it = (Tj.F_2.a_2) obj;
                Intrinsics.checkNotNullParameter(it, "state");
                PaymentSheetScope.Holder holder = (PaymentSheetScope.Holder) this.target;
                return it.a(holder.selection);
            }
            case 1: {
                Um.a_2 initialValue = (Um.a_2) obj;
                Intrinsics.checkNotNullParameter(initialValue, "$this$buildSerialDescriptor");
                Um.a_2.a(initialValue, "type", K0_2.b);

                Sm.d_2 polymorphicInfo = (Sm.d_2) this.target;
                // For example, if c() returns Foo, the descriptor name is
                // kotlinx.serialization.Polymorphic<Foo>.
                String declaration = "kotlinx.serialization.Polymorphic<" + polymorphicInfo.a.c() + ">";
                Um.e_2 builder = Um.i_2.c(declaration, Um.j_2.a_2.a, new Um.e_2[0]);

                Um.a_2.a(initialValue, "value", builder);
                List annotations = polymorphicInfo.b;
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                // The annotations are set after both elements are added; a null list throws in the
                // check above.
                initialValue.b = annotations;

                return Unit.INSTANCE;
            }
            default: {
                Gj.f_2 value = (Gj.f_2) obj;
                com.stripe.android.customersheet.d_2.l_2 handler = new com.stripe.android.customersheet.d_2.l_2(value);
                Function1 userCallback = (Function1) this.target;
                // The callback's return value is dropped, and Unit is returned.
                userCallback.invoke(handler);

                return Unit.INSTANCE;
            }
        }
    }
}
