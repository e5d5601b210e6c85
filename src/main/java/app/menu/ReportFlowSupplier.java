/*
 * Starts the REPORT flow through the delegate of the booking remote wrapper in the owning view
 * model's config. A MessageException from the launch is logged through AppLogger under the
 * wrapper's simple name with the text Flow unavailable. The supplier then returns Unit instead of
 * rethrowing.
 */
package app.menu;

import app.navigation2.Flow;

import app.wrapper.ComposeWrapper;

import app.error.MessageException;

import app.booking.NonBlankValidatorKt;

import app.booking.AppLogger;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReportFlowSupplier implements Function0 {
    public final MenuViewModel owner;

    public ReportFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        ComposeWrapper composeWrapper = this.owner.getConfig().getBookingRemote();
        Flow flow = Flows.REPORT;
        try {
            if (false) {
                throw (MessageException) null;
            }
            composeWrapper.getDelegate().launchFlow(flow, null);
        } catch (MessageException e) {
            AppLogger.INSTANCE.error(NonBlankValidatorKt.simpleNameOf(composeWrapper), "Flow unavailable", e, false);
        }
        return Unit.INSTANCE;
    }
}
