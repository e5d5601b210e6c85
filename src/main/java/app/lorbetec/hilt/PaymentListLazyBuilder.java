/*
 * Builds the rows of a payment method list. After a null check on the receiver, it passes the list
 * size, a null, a PaymentMethodIndexLambda and a PaymentMethodItemRowContent wrapped in h0.a_2 to
 * the receiver's d method.
 */
package app.lorbetec.hilt;

import F.C_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PaymentListLazyBuilder implements Function1 {
    public final List paymentMethods;

    public PaymentListLazyBuilder(List list) {
        this.paymentMethods = list;
    }

    @Override
    public final Object invoke(Object obj) {
        C_2 lazyListScope = (C_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List paymentMethods = this.paymentMethods;
        int size = paymentMethods.size();
        // Both lambdas hold the same list the size was read from, so every index below size refers
        // to an element.
        PaymentMethodIndexLambda contentType = new PaymentMethodIndexLambda(paymentMethods);
        PaymentMethodItemRowContent itemContent = new PaymentMethodItemRowContent(paymentMethods);
        lazyListScope.d(size, null, contentType, new h0.a_2(-1091073711, true, itemContent));
        return Unit.INSTANCE;
    }
}
