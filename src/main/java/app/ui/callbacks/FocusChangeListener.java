/*
 * Forwards focus changes to an optional observer, but only after the FocusTarget has bounds
 * recorded. The bounds are set by the layout callback in ActionHandler.
 */
package app.ui.callbacks;

import r0.G_2;

import app.focus.FocusObserver;
import app.focus.FocusTarget;

import app.geometry.Bounds;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements Function1<Object, Object> {
    public final FocusObserver onFocus;
    public final FocusTarget state;

    public FocusChangeListener(FocusTarget focusTarget, FocusObserver focusObserver) {
        this.state = focusTarget;
        this.onFocus = focusObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        G_2 changeEvent = (G_2) obj;
        Intrinsics.checkNotNullParameter(changeEvent, "focusState");
        FocusTarget focusTarget = this.state;

        Bounds bounds = focusTarget.bounds;

        // If the bounds are still null or no observer is set, the event is dropped. A focused
        // state calls onFocused, and anything else calls onUnfocused.
        if (bounds != null) {
            FocusObserver focusObserver = this.onFocus;
            if (focusObserver != null) {
                if (!changeEvent.isFocused()) {
                    focusObserver.onUnfocused(focusTarget);
                } else {
                    focusObserver.onFocused(focusTarget);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
