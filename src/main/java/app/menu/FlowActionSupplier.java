/*
 * A no-argument callback whose kind picks the action. Kind 0 starts the TIP flow through the tip
 * config of the held MenuViewModel's dependencies, passing null. Any other kind invokes the held
 * Function0. Both return Unit.
 */
package app.menu;

import app.booking.config.QuateBexDependencies;

import app.navigation2.Flow;

import app.core.Flows;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FlowActionSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    /**
     * The held object must match the kind: a MenuViewModel for 0, a Function0 otherwise.
     */
    public FlowActionSupplier(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                QuateBexDependencies quateBexDependencies = ((MenuViewModel) this.owner).getConfig();
                Flow flow = Flows.TIP;
                quateBexDependencies.getTipConfig().launchFlow(flow, null);
                return Unit.INSTANCE;
            default:
                ((Function0) this.owner).invoke();
                return Unit.INSTANCE;
        }
    }
}
