/*
 * Starts the CLEAR flow through the tip config of the owning menu view model's dependencies,
 * passing null as the second argument, and returns Unit.
 */
package app.menu;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearFlowSupplier implements Function0 {
    public final MenuViewModel owner;

    public ClearFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        this.owner.getConfig().getTipConfig().launchFlow(Flows.CLEAR, null);
        return Unit.INSTANCE;
    }
}
