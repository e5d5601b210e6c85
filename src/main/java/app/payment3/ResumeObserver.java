package app.payment3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle callback that reloads payment methods each time the owner resumes; other events are
 * ignored.
 */
public final class ResumeObserver implements Function2 {
    public final ScopeOwner owner;

    public ResumeObserver(ScopeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object sourceArg, Object eventArg) {
        final LifecycleOwner lifecycleOwner = (LifecycleOwner) sourceArg;
        final Lifecycle.Event event = (Lifecycle.Event) eventArg;
        // Null source or event throws here, before the switch.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            case ON_RESUME: {
                // Each resume launches a fresh refresh in the owner's scope.
                final ScopeOwner owner = this.owner;
                final l2.a_2 scope = androidx.lifecycle.q0_2.a(owner);
                final Nm.c_2 dispatcher = Gm.Y_2.a;
                // The last argument 2 is passed with the null and the coroutine; with several
                // resumes, a refresh is launched each time.
                Gm.h_2.b(scope, Nm.b_2.k, null, new RefreshPaymentMethodsCoroutine(owner, null), 2);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
