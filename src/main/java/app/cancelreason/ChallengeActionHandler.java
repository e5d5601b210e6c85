/*
 * Runs one of eight one-argument callbacks chosen by kind against the captured target: stopping a
 * reason-list view model, setting a content description, handing a link account on with a true
 * flag, refreshing an offer screen, reporting a 3DS2 start analytics event, forwarding text to a
 * submit button or an input field model, and completing text from prefix suggestions. Most kinds
 * return Unit; kind 6 returns a string.
 */
package app.cancelreason;

import requests.AnalyticsRequest;

import app.chat5.SubmitButton;

import com.stripe.android.networking.AuthAnalyticsReporter;
import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.view.PrefixMatcher;

import holders.SuggestionList;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import linkaccount.LinkAccount;

import linkui.ChallengeViewModelBase;

import app.booking.offer.OfferViewModel;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import app.util.StringMatchers;

import app.coupon.model.InputFieldModel;

import wrappers.TextWrappers;

public final class ChallengeActionHandler implements Function1 {

    public final int kind;

    public final Object target;

    public ChallengeActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((CancellationReasonListViewModel) obj2).onStop();
                return unit;
            case 1:
                SemanticsSetter.setContentDescription((SemanticsScope) obj, TextWrappers.wrap((String) obj2));
                return unit;
            case 2:
                LinkAccount linkAccount = (LinkAccount) obj;
                ((ChallengeViewModelBase) obj2).accountHandler.handle(linkAccount, true);
                return unit;
            case 3:
                ((OfferViewModel) obj2).updateScreenState();
                return unit;
            case 4:
                AuthAnalyticsReporter reporter = (AuthAnalyticsReporter) obj2;
                // The event request is built from the reporter's own factory and executed at once
                // through its executor.
                AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(reporter.requestFactory, PaymentAnalyticsEvent.Auth3ds2Start, null, null, null, null, 62);
                reporter.analyticsRequestExecutor.execute(request);
                return unit;
            case 5:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                ((SubmitButton) obj2).onValueChange(input);
                return unit;
            case 6:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "textFieldValue");
                // Keeps entries whose prefix the typed text starts with, in list order, then maps
                // them to their values.
                Iterable iterable = (Iterable) ((SuggestionList) obj2).items;
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : iterable) {
                    if (StringMatchers.startsWith(str, ((PrefixMatcher.Entry) obj3).prefix, false)) {
                        arrayList.add(obj3);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((PrefixMatcher.Entry) it.next()).value);
                }
                // first throws NoSuchElementException when nothing matched; for entries with
                // prefixes "4" and "5", typing "42" keeps only the "4" entry and returns its
                // value.
                return (String) CollectionsKt.first(arrayList2);
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "newText");
                ((InputFieldModel) obj2).getOnValueChange().invoke(str2, null);
                return unit;
        }
    }
}
