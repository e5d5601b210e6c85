/*
 * Function0 that runs one of three deferred actions on target, chosen by selectorIndex: authorize
 * the prebooking payment, invoke a wrapped Function0, or invoke the function in field a of the d_2
 * target.
 */
package app.prebooking;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelegatingCallback implements Function0 {
    public final int selectorIndex;
    public final Object target;

    public DelegatingCallback(Object target, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selectorIndex) {
            case 0:
                ((PrebookingPaymentAuthorizationViewModel) target).authorizePayment();
                return Unit.INSTANCE;
            case 1:
                Function0 individualCallback = (Function0) target;
                individualCallback.invoke();
                return Unit.INSTANCE;
            default:
                yj.q_2.d_2 handler = (yj.q_2.d_2) target;
                // Only this case returns the inner function's result instead of Unit.
                return handler.a.invoke();
        }
    }
}
