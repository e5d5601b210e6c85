/*
 * One-argument callback with two behaviours picked by kind, both returning Done. Kind 0 takes a
 * selected dropdown item, sets the form state to false and then forwards the item. Any other kind
 * builds a CustomerRetrieve analytics request from the source's j value and the target set, then
 * hands it to the source's g.a.
 */
package app.ui.wrappers;

import androidx.compose.runtime.MutableState;

import requests.AnalyticsRequest;
import checks.Checks;
import core.Done;
import composables.DropdownItem;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PaymentAnalyticsReporter implements Function1 {
    public final int kind;
    public final Object source;
    public final Object target;

    public PaymentAnalyticsReporter(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // Any non-zero kind takes this path; source must then be an a_2 and target a Set.
        if (kind != 0) {
            // Reports a customer retrieval analytics event
            kotlin.Result result = (kotlin.Result) o;
            com.stripe.android.networking.a_2 paymentSheetSource = (com.stripe.android.networking.a_2) this.source;
            AnalyticsRequest paymentAnalyticsRequest = PaymentAnalyticsRequestFactory.c(
                paymentSheetSource.j,
                PaymentAnalyticsEvent.CustomerRetrieve,
                (Set) this.target,
                null, null, null, 60
            );
            paymentSheetSource.g.a(paymentAnalyticsRequest);
            return Done.INSTANCE;
        }
        
        DropdownItem item = (DropdownItem) o;
        // A null item is rejected, naming the argument "item".
        Checks.requireParameter(item, "item");
        
        MutableState formDisplaying = (MutableState) this.target;
        // The form flag is cleared before the callback runs, so the callback sees it already
        // false.
        formDisplaying.setValue(false);
        
        Function1 selectionCallback = (Function1) this.source;
        selectionCallback.invoke(item);
        
        return Done.INSTANCE;
    }
}
