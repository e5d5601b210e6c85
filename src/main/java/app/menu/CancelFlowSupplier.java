package app.menu;

import app.core.Flows;

import kl.a_2;

import Tk.G_2;

/**
 * Starts the cancel flow with no arguments.
 */
public final class CancelFlowSupplier implements a_2 {
    public final MenuViewModel owner;

    public CancelFlowSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // kl.a_2
    public final Object c() {
        this.owner.getConfig().getTipConfig().launchFlow(Flows.CANCEL, null);
        return G_2.a;
    }
}
