/*
 * Click handler that hands the captured DomainBookingPricing to the router taken from the view
 * model, then returns Unit.
 */
package app.booking.historydetails;

import com.belronex.core.domain.model.booking.DomainBookingPricing;

import kotlin.Unit;

public final class PricingSaveAction implements kotlin.jvm.functions.Function0 {
    public final HistoryDetailsViewModel viewModel;
    public final DomainBookingPricing pricing;

    public PricingSaveAction(HistoryDetailsViewModel viewModel, DomainBookingPricing pricing) {
        this.viewModel = viewModel;
        this.pricing = pricing;
    }

    @Override
    public final Object invoke() {
        // getRouter is read on every invoke rather than when the action is built, so whichever
        // router the view model returns at click time receives the pricing.
        this.viewModel.getRouter().invoke(this.pricing);
        return Unit.INSTANCE;
    }
}
