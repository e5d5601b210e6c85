/*
 * On each run it summarizes the captured model with the captured context and passes that text to
 * y_2.e together with the C_2 receiver.
 */
package app.ui.card;

import S0.C_2;
import S0.y_2;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.offer.OfferCellModel;

public final class ContextSemanticsLambdaAlt implements Function1 {
    public final OfferCellModel model;
    public final Context context;

    public ContextSemanticsLambdaAlt(OfferCellModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        C_2 semanticsScope = (C_2) receiver;
        Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        // summarize runs again on every invocation, and nothing is cached between runs.
        y_2.e(semanticsScope, this.model.summarize(this.context));
        return Unit.INSTANCE;
    }
}
