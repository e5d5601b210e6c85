/*
 * Callable that passes its callback to Vg.e_2.a along with an F.h_2 built around the same
 * callback, then returns Unit.
 */
package app.chat2;

import Zg.d_2$a;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SdkInitCallable implements Callable {
    public final d_2$a setupCallback;

    public SdkInitCallable(d_2$a callback) {
        this.setupCallback = callback;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        d_2$a callback = this.setupCallback;
        Vg.e_2.a(callback, new F.h_2(callback, 1));
        return Unit.INSTANCE;
    }
}
