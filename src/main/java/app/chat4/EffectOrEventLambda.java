/*
 * One function type that behaves as either of two single-argument lambdas depending on its id. Id
 * 0 acts as a DisposableEffect body that wraps a captured no-argument function. Any other id
 * reports a payment event through a captured payment sheet view model.
 */
package app.chat4;

import kotlin.Unit;

import paymentevents.PaymentEvent;

import androidx.compose.runtime.DisposableEffectScope;

import payments.PaymentSheetViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EffectOrEventLambda implements Function1 {
    public final int lambdaId;
    public final Object captured;

    /**
     * The captured object comes first and the id second, the reverse of the argument order used by
     * the sibling actions.
     */
    public EffectOrEventLambda(Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.lambdaId;
        Object captured = this.captured;

        // The id selects which of the merged lambdas this instance runs.
        switch (id) {
            // Returns a DisposableCallback built from the captured function as the effect's result
            // instead of Unit.
            case 0:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) argument;
                Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                return new DisposableCallback((Function0) captured);

            // Any id other than 0 treats the argument as a non-null payment event and forwards it
            // to the view model's event reporter.
            default:
                PaymentEvent it = (PaymentEvent) argument;
                Intrinsics.checkNotNullParameter(it, "it");
                PaymentSheetViewModel paymentSheetViewModel = (PaymentSheetViewModel) captured;
                paymentSheetViewModel.eventReporter.e(it);
                return Unit.INSTANCE;
        }
    }
}
