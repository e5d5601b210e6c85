/*
 * Packs four small callbacks into one Function1, chosen by lambdaId. They log a payment intent
 * retrieval, mirror a focus change into Compose state, forward a sheet item as an action, and
 * clear focus. Every branch returns Unit.INSTANCE, and both branch 0 and the default ignore the
 * invoked value.
 */
package app.stripe.analytics;

import androidx.compose.runtime.MutableState;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import r0.G_2;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import requests.AnalyticsRequest;

import sheet.SheetItem;

/**
 * The constructor takes captured first, the reverse of the sibling functions. captured must match
 * lambdaId: 0 a repository, 1 a MutableState, 2 a Function1, any other id a FocusManager.
 */
public final class ComposeActionFunction implements Function1 {
    public final int lambdaId;
    public final Object captured;

    public ComposeActionFunction(Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (lambdaId) {
            case 0:
                {
                    com.stripe.android.networking.a_2 repository = (com.stripe.android.networking.a_2) captured;
                    // Builds a PaymentIntentRetrieve request from the repository's j factory with
                    // every optional argument null, then passes it to the repository's g for
                    // execution.
                    AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(repository.j, PaymentAnalyticsEvent.PaymentIntentRetrieve, null, null, null, null, 62);
                    repository.g.execute(request);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    G_2 focusState = (G_2) value;
                    // value must be a G_2, and its isFocused result is written into the captured
                    // state.
                    Boolean focused = focusState.isFocused();
                    ((MutableState) captured).setValue(focused);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SheetItem item = (SheetItem) value;
                    // value must be a SheetItem. It is wrapped in a d_2.k before reaching the
                    // captured callback, whose return value is dropped.
                    com.stripe.android.customersheet.d_2.k action = new com.stripe.android.customersheet.d_2.k(item);
                    ((Function1) captured).invoke(action);
                    return Unit.INSTANCE;
                }
            default:
                ((FocusManager) captured).clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
