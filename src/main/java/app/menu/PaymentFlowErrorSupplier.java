/*
 * Starts the PAYMENT flow through the dependency in the booking store of the owning view model's
 * config. A MessageException from the launch is caught and logged through AppLogger. The log entry
 * uses the holder's simple name, the text Flow unavailable and false as the last argument. Unit is
 * returned either way.
 */
package app.menu;

import app.navigation2.Flow;

import dependencies.DependencyHolder;

import app.error.MessageException;

import app.booking.NonBlankValidatorKt;

import app.booking.AppLogger;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PaymentFlowErrorSupplier implements Function0 {
    public final MenuViewModel owner;

    public PaymentFlowErrorSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        DependencyHolder dependencyHolder = this.owner.getConfig().getBookingStore();
        Flow flow = Flows.PAYMENT;
        // Catching here keeps a failed launch from reaching the caller, so the UI action ends
        // normally.
        try {
            if (false) {
                throw (MessageException) null;
            }
            dependencyHolder.getDependency().launchFlow(flow, null);
        } catch (MessageException e) {
            AppLogger.INSTANCE.error(NonBlankValidatorKt.simpleNameOf(dependencyHolder), "Flow unavailable", e, false);
        }
        return Unit.INSTANCE;
    }
}
