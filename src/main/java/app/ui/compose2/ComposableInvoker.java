/*
 * Wraps a call to ComposeContent.screenBody as a two-argument Kotlin function so it can run later
 * with a Composer. The UI state, dropdown state, dispatchers, content lambda and flags are fixed
 * at construction and passed unchanged on every invocation.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import composables.DialogHolder;

import composables.DropdownState;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    public final DialogHolder uiState;
    public final DropdownState onEvent;
    public final EventDispatchers dispatchers;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;

    public ComposableInvoker(DialogHolder uiState, DropdownState onEvent,
                            EventDispatchers dispatchers, kotlin.jvm.functions.Function0 content, int flags) {
        this.uiState = uiState;
        this.onEvent = onEvent;
        this.dispatchers = dispatchers;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The changed value is the stored flags with bit 0 forced on, e.g. flags 6 becomes 7,
        // before Fb.O0_2.d.
        int changed = Fb.O0_2.d(flags | 1);
        ComposeContent.screenBody(uiState, onEvent, dispatchers, content, composer, changed);
        return Unit.INSTANCE;
    }
}
