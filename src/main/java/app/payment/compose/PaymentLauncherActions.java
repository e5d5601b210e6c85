/*
 * Runs one of four actions on a captured target. Code 0 passes a fixed value to a Function1, and
 * code 1 tests whether a pager's current page has reached its last window. Code 2 runs an optional
 * callback, and any other code returns e() of a launcher contract object. Codes 0 and 2 return
 * Unit; the others return values.
 */
package app.payment.compose;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import pager.PagerState;

import kotlin.Unit;

public final class PaymentLauncherActions implements Function0 {
    public final int action;
    public final Object target;

    public PaymentLauncherActions(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ((Function1) target).invoke(com.stripe.android.paymentsheet.paymentdatacollection.bacs.g_2.c_2.a);
                return Unit.INSTANCE;
            case 1:
                // True when the visible items reach the end of the list.
                PagerState pagerState = (PagerState) target;
                // Example: with 10 items and 3 visible, the threshold is 10 - 3 - 1 = 6, so page 6
                // gives true and page 5 gives false; with no visible items the result is false.
                return Boolean.valueOf(!pagerState.layoutInfo().getVisibleItemsInfo().isEmpty() && pagerState.currentPage() >= (pagerState.layoutInfo().getTotalItemsCount() - pagerState.layoutInfo().getVisibleItemsInfo().size()) - 1);
            case 2:
                Function0 function0 = (Function0) target;
                // A null callback is allowed and is skipped.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                return ((PaymentLauncherContract.a_2) target).e();
        }
    }
}
