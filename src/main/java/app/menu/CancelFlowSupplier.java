/*
 * Starts the CANCEL flow through the tip config of the owning menu view model's dependencies,
 * passing null as the second argument, then returns Unit.
 */
package app.menu;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CancelFlowSupplier implements Function0 {
    public final MenuViewModel owner;

    public CancelFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        this.owner.getConfig().getTipConfig().launchFlow(Flows.CANCEL, null);
        return Unit.INSTANCE;
    }
}
