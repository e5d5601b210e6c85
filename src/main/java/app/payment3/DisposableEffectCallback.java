/*
 * DisposableEffect body that adds a LifecycleObserverAdapter for the owner's lifecycle and returns
 * a LifecycleDisposable that holds both that lifecycle and the observer.
 */
package app.payment3;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableEffectCallback implements Function1 {
    public final MutableState owner;
    public final MutableState flag;

    public DisposableEffectCallback(MutableState owner, MutableState flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        final DisposableEffectScope effectScope = (DisposableEffectScope) input;
        Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
        // The owner is read from the state each time the effect runs, so a restarted effect
        // observes the current LifecycleOwner; the state must hold a non-null owner.
        final Lifecycle lifecycle = ((LifecycleOwner) owner.getValue()).getLifecycle();
        final LifecycleObserverAdapter observer = new LifecycleObserverAdapter(flag);
        lifecycle.addObserver(observer);
        return new LifecycleDisposable(lifecycle, observer);
    }
}
