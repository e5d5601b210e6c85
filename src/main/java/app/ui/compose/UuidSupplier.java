/*
 * Supplies a fresh random UUID string on each call in mode 0, and null in every other mode.
 */
package app.ui.compose;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class UuidSupplier implements Function0 {
    public final int mode;

    public UuidSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return UUID.randomUUID().toString();
            default:
                // ViewModelInitializer builds this with mode 1, so it yields null there.
                return null;
        }
    }
}
