package app.ui.lambdas2;

import Z.C1_2;

// Creates a state holding false.
public final class BooleanStateFactory implements kotlin.jvm.functions.Function0 {

    /**
     * A new state is created on every call; no instance is shared between calls.
     */
    @Override
    public Object invoke() {
        return  R.q_2.i(Boolean.FALSE, C1_2.a);
    }
}
