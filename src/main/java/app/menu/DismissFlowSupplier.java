package app.menu;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import Tk.G_2;

/**
 * Starts the dismiss flow with no arguments.
 */
public final class DismissFlowSupplier implements Function0 {
    public final MenuViewModel owner;

    public DismissFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        this.owner.getConfig().getTipConfig().launchFlow(Flows.DISMISS, null);
        return G_2.a;
    }
}
