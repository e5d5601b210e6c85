/*
 * A no-argument supplier with two behaviours. Kind 0 returns Unit. Any other kind returns the
 * result of R.q_2.i called with Boolean.FALSE and C1_2.a.
 */
package app.booking.datetimeselect;

import kotlin.Unit;

import Z.C1_2;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final /* synthetic */ int kind;

    public SwitchSupplier(int i) {
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return R.q_2.i(Boolean.FALSE, C1_2.a);
        }
    }
}
