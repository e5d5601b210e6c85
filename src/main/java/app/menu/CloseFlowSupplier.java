/*
 * Starts the CLOSE flow through the tip config of the owning menu view model's dependencies,
 * passing null as the second argument, and returns Unit.
 */
package app.menu;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CloseFlowSupplier implements Function0 {
    public final MenuViewModel owner;

    public CloseFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        this.owner.getConfig().getTipConfig().launchFlow(Flows.CLOSE, null);
        return Unit.INSTANCE;
    }
}
