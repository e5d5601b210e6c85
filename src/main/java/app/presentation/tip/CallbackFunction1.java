/*
 * Routes one of three callback bodies through a single Function1; the branch field picks the body
 * and owner is cast to a different type in each. Branch 0 handles a tip pick on the trip fragment.
 * It stores the choice, rebuilds the options so only the chosen id is selected, recomputes the
 * amount by price type, then validates and refetches pricing. Branch 1 sends a SetupIntentRetrieve
 * analytics request through the owner. Any other branch wraps its argument in a sheet event and
 * passes it to the owner as a Function1.
 */
package app.presentation.tip;

import kotlin.Unit;

import app.booking.domain.Booking2;

import com.belronex.core.domain.model.booking.DomainBookingPricing;
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;
import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class CallbackFunction1 implements Function1 {

    public final Object owner;
    public final int branch;

    /**
     * The second argument is stored as branch and only selects a case; an owner of the wrong type
     * for that case fails with ClassCastException on the first invoke.
     */
    public CallbackFunction1(Object receiver, int arity) {
        this.branch = arity;
        this.owner = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0: {
                Tip tip = (Tip) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "tipAmount");
                BookingPaymentViewModel vm = ((DalleLorTripFragment) owner).getViewModel();
                // getClass() throws NullPointerException when the fragment has no view model,
                // before any state is touched.
                vm.getClass();
                vm.selectedOption = tip;
                Iterable iterable = (Iterable) vm.amountOptions;
                Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Mark only the chosen option as selected
                for (Object amountOption : iterable) {
                    Tip t = (Tip) amountOption;
                    // Selection depends only on id equality, so options that share the chosen id
                    // are all marked selected.
                    destination.add(kotlin.jvm.internal.Intrinsics.areEqual(t.id, tip.id) ? Tip.withSelected(t, true) : Tip.withSelected(t, false));
                }
                vm.amountOptions = (ArrayList) destination;
                // Ordinal 0 uses the tip value as the amount, 1 treats it as a percentage, 2 keeps
                // the previous amount, and any other ordinal throws.
                switch (vm.priceType.ordinal()) {
                    case 0: {
                        vm.amount = tip.value;
                        break;
                    }
                    case 1: {
                        // Percentage of the total price, rounded to two decimals
                        Booking2 bd = vm.bookingDetails;
                        // If booking details, pricing or total price is null, the amount keeps its
                        // old value. Example: tip value 15 on a total of 42.0 gives 6.3, which is
                        // scaled to 630.0 for the helper and divided by 100 again.
                        if (bd != null) {
                            DomainBookingPricing bookingPricing = bd.pricing;
                            if (bookingPricing != null) {
                                Number dark = bookingPricing.getTotalPrice();
                                if (dark != null) {
                                    vm.amount = nl.a_2.a((tip.value / 100.0) * dark.doubleValue() * 100.0) / 100.0;
                                }
                            }
                        }
                        break;
                    }
                    case 2: {
                        break;
                    }
                    default: {
                        throw new Tk.o_2(0);
                    }
                }
                // Validation sees the amount just set, and only after that is pricing refetched.
                vm.validateAmount(vm.amount);
                vm.fetchPricing(false);
                return Unit.INSTANCE;
            }
            case 1: {
                ki.b_2 analyticsRequest;
                Tk.r_2 it = (Tk.r_2) obj;
                com.stripe.android.networking.a_2 paMgr = ((com.stripe.android.networking.a_2) owner);
                // The argument is only cast; the request is built from the owner's j field and
                // handed to owner.g.a.
                analyticsRequest = PaymentAnalyticsRequestFactory.c(((com.stripe.android.networking.a_2) paMgr).j, PaymentAnalyticsEvent.SetupIntentRetrieve, null, null, null, null, 62);
                ((com.stripe.android.networking.a_2) paMgr).g.a(analyticsRequest);
                return Unit.INSTANCE;
            }
            default: {
                Si.d_2 event = (Si.d_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                com.stripe.android.customersheet.d_2.b_2 customerSheetEvent = new com.stripe.android.customersheet.d_2.b_2(event);
                ((Function1) owner).invoke(customerSheetEvent);
                return Unit.INSTANCE;
            }
        }
    }
}
