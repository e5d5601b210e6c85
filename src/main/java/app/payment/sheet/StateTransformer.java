/*
 * Kind 0 maps a G2_2 state to a p1_2 that carries the state's e and c and a kind 0 DismissAction
 * on the same LabelHolder. The first flag of that p1_2 is the inverse of the holder event's l.
 * Other kinds wrap a yj.h_2 in a customersheet result, pass it to a user callback and return Unit.
 */
package app.payment.sheet;

import Rj.G2_2;
import Rj.W_2;
import Rj.p1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StateTransformer implements Function1 {
    public final Object target;
    public final int kind;

    public StateTransformer(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                G2_2 update = (G2_2) obj;
                Intrinsics.checkNotNullParameter(update, "state");

                PaymentSheetScope.LabelHolder labelHolder = (PaymentSheetScope.LabelHolder) this.target;
                W_2 event = labelHolder.event;

                // A fresh DismissAction is made on each call; invoking it sends H2_2.d_2.a to this
                // holder's event.
                DismissAction dismissAction = new DismissAction(labelHolder, 0);
                // For example, an event whose l is true gives false here.
                boolean transformed = !event.l;

                return new p1_2(transformed, update.e, update.c, dismissAction);
            }
            default: {
                yj.h_2 it = (yj.h_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                com.stripe.android.customersheet.d_2.m_2 result = new com.stripe.android.customersheet.d_2.m_2(it);
                Function1 userCallback = (Function1) this.target;
                // The callback's result is dropped, and Unit is returned.
                userCallback.invoke(result);

                return Unit.INSTANCE;
            }
        }
    }
}
