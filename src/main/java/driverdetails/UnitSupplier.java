/*
 * No-op zero-argument callback: it returns Unit for every kind, and both branches behave the same
 * way.
 */
package driverdetails;

import kotlin.Unit;

public final class UnitSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
