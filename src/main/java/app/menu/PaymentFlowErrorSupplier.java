package app.menu;

import app.navigation2.Flow;

import dependencies.DependencyHolder;

import app.error.MessageException;

import app.booking.NonBlankValidator;

import app.booking.AppLogger;

import app.booking.LoggerRepository;

import app.core.Flows;

import kl.a_2;

import Tk.G_2;

/**
 * Starts the payment flow; a MessageException is logged and not rethrown.
 */
public final class PaymentFlowErrorSupplier implements a_2 {
    public final MenuViewModel owner;

    public PaymentFlowErrorSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // kl.a_2
    public final Object c() {
        DependencyHolder dependencyHolder = this.owner.config.dependencyHolder;
        Flow flow = Flows.PAYMENT;
        try {
            // A branch that never runs, present so the compiler accepts the catch of
            // MessageException below.
            if (false) {
                throw (MessageException) null;
            }
            dependencyHolder.navigator.startFlow(flow, null);
        } catch (MessageException e) {
            String simpleNameOf = NonBlankValidator.simpleNameOf(dependencyHolder);
            LoggerRepository loggerRepository = AppLogger.instance;
            // When no logger has been set up, the failure is dropped without any record.
            if (loggerRepository != null) {
                loggerRepository.enrichContext();
                loggerRepository.localLogger.log(simpleNameOf, "Flow unavailable", e, null);
            }
        }
        return G_2.a;
    }
}
