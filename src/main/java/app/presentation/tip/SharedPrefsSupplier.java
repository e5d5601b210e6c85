/*
 * Gives two no-argument bodies, chosen by branch: case 0 runs the owner as a Function0 and returns
 * Unit. Any other branch returns the owner Context's private SharedPreferences named app_info.
 */
package app.presentation.tip;

import kotlin.Unit;

import android.content.Context;

public final class SharedPrefsSupplier implements kotlin.jvm.functions.Function0 {

    public final Object owner;
    public final int branch;

    public SharedPrefsSupplier(Object receiver, int arity) {
        this.branch = arity;
        this.owner = receiver;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                ((kotlin.jvm.functions.Function0) owner).invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every branch value except 0, so owner must be a Context here.
                return ((Context) owner).getSharedPreferences("app_info", Context.MODE_PRIVATE);
            }
        }
    }
}
