/*
 * Packs three one-argument callbacks into one class, chosen by kind, each pairing a callback
 * object with a data object. Kind 0 turns a tapped text offset into its URL annotations for a
 * handler such as AnnotationClickHandler. Kind 1 sends a PaymentMethodCreate analytics request.
 * The default kind fills a lazy row with one emoji item per list entry.
 */
package app.ui.callbacks;

import app.lazy.LazyScope;

import kotlin.Unit;

import app.text.AnnotatedText;

import app.payment.model.PaymentMethodParams;

import app.analytics.AnalyticsRequest;

import app.chat.message.EmojiAtIndexLambda;
import app.chat.message.EmojiItemContent;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import app.compose.ComposableBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigAction implements Function1<Object, Object> {
    public final int kind;
    public final Object callback;
    public final Object data;

    public ConfigAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.callback = obj;
        this.data = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int offset = ((Integer) obj).intValue();
                // Queries with start and end both equal to the offset, so only annotations tagged
                // URL that cover that single position are passed on.
                List list = ((AnnotatedText) this.data).getAnnotations(offset, offset, "URL");
                ((Function1) this.callback).invoke(list);
                return Unit.INSTANCE;
            case 1:
                Tk.r_2 result = (Tk.r_2) obj;
                com.stripe.android.networking.a_2 reporter = (com.stripe.android.networking.a_2) this.callback;
                PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = reporter.j;
                PaymentMethodParams params = (PaymentMethodParams) this.data;
                String code = params.code;
                Set productUsageTokens = params.getProductUsageTokens();
                paymentAnalyticsRequestFactory.getClass();
                Intrinsics.checkNotNullParameter(code, "paymentMethodCode");
                Intrinsics.checkNotNullParameter(productUsageTokens, "productUsageTokens");

                // The request carries the method's code and product usage tokens. The incoming
                // result object is not read. The built request is handed to the reporter's g for
                // sending.
                AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.PaymentMethodCreate, productUsageTokens, code, null, null, 56);
                reporter.g.a(request);
                return Unit.INSTANCE;
            default:
                LazyScope lazyScope = (LazyScope) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyRow");
                ArrayList items = (ArrayList) this.data;
                // The item count is taken once, when the row content is built. Later changes to
                // the list are not reflected until this callback runs again.
                int size = items.size();
                EmojiAtIndexLambda emojiAtIndexLambda = new EmojiAtIndexLambda(items);
                Function1 function1 = (Function1) this.callback;
                EmojiItemContent itemContent = new EmojiItemContent(items, function1);
                lazyScope.items(size, null, emojiAtIndexLambda, new ComposableBlock(-632812321, true, itemContent));
                return Unit.INSTANCE;
        }
    }

    /**
     * Convenience constructor that fixes kind at 2, so instances built this way always take the
     * lazy-row branch.
     */
    public ConfigAction(ArrayList data, Function1 callback) {
        this.kind = 2;
        this.data = data;
        this.callback = callback;
    }
}
