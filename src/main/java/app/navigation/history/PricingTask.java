/*
 * Runnable that wraps the stored DomainBookingPricing in a HistoryRalviVioAction and navigates the
 * history coordinator's NavController with that action.
 */
package app.navigation.history;

import com.belronex.core.domain.model.booking.DomainBookingPricing;

import app.injection.HistoryRalviVioAction;

import androidx.navigation.NavController;

public final class PricingTask implements Runnable {
    public final DomainBookingPricing pricing;
    public final HistoryCoordinatorImpl view;

    public PricingTask(DomainBookingPricing domainBookingPricing, HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.pricing = domainBookingPricing;
        this.view = historyCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainBookingPricing domainBookingPricing = this.pricing;
        // The action is created before the controller is fetched, so it is built even when the
        // controller is null and no navigation happens.
        HistoryRalviVioAction historyRalviVioAction = new HistoryRalviVioAction(domainBookingPricing);
        NavController navController = this.view.getNavController();
        if (navController != null) {
            navController.navigate(historyRalviVioAction);
        }
    }
}
