/*
 * Semantics block that summarizes the captured offer cell model with the captured context and
 * passes that text, with the C_2 receiver, to y_2.e.
 */
package app.ui.card;

import S0.C_2;
import S0.y_2;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.offer.OfferCellModel;

public final class SemanticsLambda implements Function1 {
    public final OfferCellModel model;
    public final Context context;

    public SemanticsLambda(OfferCellModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        C_2 semanticsScope = (C_2) receiver;
        Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        // summarize gets the same context on every run, so the text changes only when the model's
        // own output changes.
        y_2.e(semanticsScope, this.model.summarize(this.context));
        return Unit.INSTANCE;
    }
}
