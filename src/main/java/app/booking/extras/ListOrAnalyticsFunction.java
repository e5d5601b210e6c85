/*
 * Two one-argument functions share this class, picked by kind. Kind 0 is a LazyColumn content
 * builder: it adds one item per element of the captured list, each rendered by
 * ExtraItemsItemContent with the captured callback. Any other kind builds an analytics request for
 * the CustomerRetrievePaymentMethods event from the captured factory and set, and passes it to the
 * factory's g.a.
 */
package app.booking.extras;

import lazylist.SectionState;
import lazylist.TextFieldComposables;

import core.ResultValue;
import kotlin.Unit;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ListOrAnalyticsFunction implements Function1 {

    public final int kind;

    public final Object first;

    public final Object second;

    public ListOrAnalyticsFunction(int i, Object p1, Object p2) {
        kind = i;
        first = p1;
        second = p2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                SectionState section = (SectionState) p0;
                checks.Intrinsics.checkNotNullParameter(section, "$this$LazyColumn");
                List list = (List) this.first;
                // The size is read when the builder runs, so a list of 3 yields 3 items. Keys are
                // null, and the content type comes from TextFieldComposables.contentType.
                int size = list.size();
                ExtraItemsItemContent itemContent = new ExtraItemsItemContent(list, (Function1) this.second);
                composable.BadgeState combinedKey = new composable.BadgeState(-101664817, true, itemContent);
                section.items(size, null, TextFieldComposables.contentType, combinedKey);
                return Unit.INSTANCE;

            default:
                ResultValue entry = (ResultValue) p0;
                com.stripe.android.networking.a_2 analyticsRequestFactory = (com.stripe.android.networking.a_2) this.first;
                analytics.AnalyticsRequestData analyticsRequest = PaymentAnalyticsRequestFactory.c(
                        analyticsRequestFactory.j, PaymentAnalyticsEvent.CustomerRetrievePaymentMethods, (Set) this.second, null, null, null, 60);
                analyticsRequestFactory.g.a(analyticsRequest);
                return Unit.INSTANCE;
        }
    }
}
