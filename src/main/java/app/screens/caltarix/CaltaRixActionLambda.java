/*
 * A no-argument callback whose action is chosen by kind. Kind 0 clears the address on a
 * BaseRequestViewModel and refreshes its submit state, 1 builds an Um.b_2 from an Sm.d_2, 2 runs a
 * Function0, and any other value hands a fixed event to a Function1.
 */
package app.screens.caltarix;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CaltaRixActionLambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public CaltaRixActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target is cast according to kind, so a target of the wrong type fails with
        // ClassCastException only when invoke runs.
        switch (this.kind) {
            case 0: {
                BaseRequestViewModel viewModel2 = (BaseRequestViewModel) target;
                viewModel2.setAddress("");
                viewModel2.updateSubmitState();
                return Unit.INSTANCE;
            }
            case 1:
                return _init_$lambda$0((Sm.d_2) target);
            case 2:
                return _init_$lambda$0((kotlin.jvm.functions.Function0) target);
            default:
                return invoke$lambda$0((Function1) target);
        }
    }

    private static final Unit invoke$lambda$0(Function1 $listener) {
        com.stripe.android.customersheet.d_2.a_2 event = com.stripe.android.customersheet.d_2.a_2.a;
        $listener.k(event);
        return Unit.INSTANCE;
    }

    private static final Object _init_$lambda$0(Sm.d_2 this$0) {
        Um.f_2 descriptor = Um.i_2.b("kotlinx.serialization.Polymorphic", Um.c_2.a_2.a, new Um.e_2[0],
                new Hj.m_2(this$0, 1));
        kotlin.reflect.KClass baseClass = this$0.a;
        // Throws if the KClass read from field a is null, before Um.b_2 is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseClass, "context");
        return new Um.b_2(descriptor, baseClass);
    }

    private static final Unit _init_$lambda$0(kotlin.jvm.functions.Function0 reset) {
        reset.invoke();
        return Unit.INSTANCE;
    }
}
