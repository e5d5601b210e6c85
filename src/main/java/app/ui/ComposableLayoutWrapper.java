/*
 * Calls ActionButtonsKt.TextActionButton as a Function2 with the stored modifier, enabled flag,
 * label and action; the Integer argument passed to invoke is ignored.
 */
package app.ui;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLayoutWrapper implements Function2 {
    public final Function0 action;
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final int flags;

    /**
     * The constructor takes the flags int first and the boolean last, unlike the order of the
     * fields. Swapping the string and the Function0 will not compile, but callers must keep this
     * order.
     */
    public ComposableLayoutWrapper(int i, Modifier modifier, String str, Function0 function0, boolean z) {
        this.modifier = modifier;
        this.enabled = z;
        this.label = str;
        this.action = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ActionButtonsKt.TextActionButton(this.modifier, this.enabled, this.label, this.action);
        return Unit.INSTANCE;
    }
}
