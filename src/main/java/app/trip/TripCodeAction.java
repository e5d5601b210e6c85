/*
 * Holds two no-argument actions chosen by kind: kind 0 passes an item's decision id to a callback,
 * and any other kind builds and returns a value from a String and a MixedActionLambda.
 */
package app.trip;

import kotlin.Unit;

import app.ui.semantics.MixedActionLambda;

import kotlin.jvm.functions.Function1;

public final class TripCodeAction implements kotlin.jvm.functions.Function0 {
    public final Object callback;
    public final int kind;
    public final Object item;

    public TripCodeAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.callback = obj;
        this.item = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(((TripTypeItemModel) this.item).decisionId);
                return Unit.INSTANCE;
            default:
                // In this branch callback is a String and item is wrapped in a MixedActionLambda
                // of kind 1.
                return Um.i_2.b((String) this.callback, Um.k.d_2.a, new Um.e_2[0], new MixedActionLambda((Wm.q0_2) this.item, 1));
        }
    }
}
