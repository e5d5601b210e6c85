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
    public final PaymentPickerDialogViewModel owner;

    public ResumeObserver(PaymentPickerDialogViewModel owner) {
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
                // Each resume launches a fresh refresh in the owner's scope: the picker view
                // model's refresh (its RefreshPaymentMethodsCoroutine, launched on the IO
                // dispatcher here, exists nowhere); with several resumes, one is launched each time.
                this.owner.refresh();
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
