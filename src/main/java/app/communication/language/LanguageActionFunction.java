/*
 * Holds five unrelated one-argument callbacks in a single Function1, chosen by caseId, with target
 * holding what each case acts on. Case 0 fills a lazy column with one row per list element. Case 1
 * sends a setup-intent refresh analytics event. Case 2 disposes a content modifier. Case 3
 * forwards edited text to a search cell's listener. Any other id runs a stored no-argument
 * function. Every case returns Unit.
 */
package app.communication.language;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

import text.TextState;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.PaymentApiClient;

import analytics.AnalyticsRequest;

import app.coupon.model.SearchItemCellModel;

import composable.ComposableLambdaImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import modifier.ContentModifier;

public final class LanguageActionFunction implements Function1 {
    public final int caseId;
    public final Object target;

    public LanguageActionFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Here target must be a List. Its size sets the item count, and the same list
                // feeds both the key selector and the row content.
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                List list = (List) this.target;
                ItemKeySelector itemKeySelector = new ItemKeySelector(list);
                ComposableLambdaImpl itemContent = new ComposableLambdaImpl(-632812321, true, new ItemRow(list));
                // One item slot is created for each list element. An empty list gives no rows.
                LazyColumn.items(list.size(), null, itemKeySelector, itemContent);
                return Unit.INSTANCE;
            case 1:
                PaymentApiClient apiClient = (PaymentApiClient) this.target;
                AnalyticsRequest request = PaymentAnalyticsRequestFactory.createRequest$default(apiClient.paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.SetupIntentRefresh, null, null, null, null, 62);
                apiClient.analyticsRequestExecutor.execute(request);
                return Unit.INSTANCE;
            case 2:
                // The throwable is never inspected, so disposal happens whatever the error is.
                Throwable error = (Throwable) obj;
                ((ContentModifier) this.target).dispose();
                return Unit.INSTANCE;
            case 3:
                TextState newText = (TextState) obj;
                Intrinsics.checkNotNullParameter(newText, "newText");
                Function1<TextState, Unit> onTextChanged = ((SearchItemCellModel) this.target).onTextChanged;
                // The listener is optional. When none is set, the new text is dropped.
                if (onTextChanged != null) {
                    onTextChanged.invoke(newText);
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
