package app.menu;

import android.os.Bundle;

import app.navigation2.Flow;

import app.wrapper.ComposeWrapper;

import app.error.MessageException;

import app.booking.NonBlankValidator;

import app.booking.AppLogger;

import app.booking.LoggerRepository;

import app.core.Flows;

import kl.a_2;

import Tk.G_2;

/**
 * Starts the report flow with an empty bundle; a MessageException is logged and not rethrown.
 */
public final class ReportFlowSupplier implements a_2 {
    public final MenuViewModel owner;

    public ReportFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // kl.a_2
    public final Object c() {
        ComposeWrapper composeWrapper = this.owner.config.bookingRemote;
        Flow flow = Flows.REPORT;
        try {
            // A branch that never runs, present so the compiler accepts the catch of
            // MessageException below.
            if (false) {
                throw (MessageException) null;
            }
            Bundle bundle = new Bundle();
            composeWrapper.navigator.startFlow(flow, bundle);
        } catch (MessageException e) {
            String simpleNameOf = NonBlankValidator.simpleNameOf(composeWrapper);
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
