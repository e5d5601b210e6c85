/*
 * Handles two one-argument callbacks chosen by kind. Kind 0 stores a new text layout in a
 * MutableState and then forwards it to a callback. The default kind launches a scroll-focus task
 * when a form field gains focus.
 */
package app.ui.callbacks;

import kotlin.Unit;

import app.text.TextLayout;

import app.support.BuildersKt;

import androidx.compose.runtime.MutableState;

import app.scroll.ScrollRequester;

import app.concurrent.TaskScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import r0.G_2;

import app.form.fields.FormController;

public final class StateUpdater implements Function1<Object, Object> {
    public final int kind;
    public final Object state;
    public final Object target;

    public StateUpdater(int i, Object obj, Object obj2) {
        this.kind = i;
        this.state = obj;
        this.target = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextLayout textLayout = (TextLayout) obj;
                Intrinsics.checkNotNullParameter(textLayout, "it");
                ((MutableState) this.state).setValue(textLayout);
                ((Function1) this.target).invoke(textLayout);
                return Unit.INSTANCE;
            default:
                G_2 changeEvent = (G_2) obj;
                Intrinsics.checkNotNullParameter(changeEvent, "it");
                // Only gaining focus launches the task, in the TaskScope held in state with the
                // ScrollRequester held in target. Losing focus does nothing.
                if (changeEvent.isFocused()) {
                    FormController.FocusTask focusTask = new FormController.FocusTask((ScrollRequester) this.target, null);
                    BuildersKt.launch((TaskScope) this.state, null, null, focusTask, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
