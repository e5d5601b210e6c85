/*
 * Restart lambda for the message status row. Each call re-renders
 * MessageStatusRow.MessageStatusContent using the captured modifier, message model and enabled
 * flag.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifiedComposable implements Function2 {

    public final Modifier modifier;

    public final MessageModel message;

    public final boolean enabled;

    public final int changed;

    public ModifiedComposable(Modifier modifier, MessageModel message, boolean enabled, int changed) {
        this.modifier = modifier;
        this.message = message;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other object makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // The enabled flag is the value captured when the lambda was built, not one read fresh at
        // render time.
        boolean enabled = this.enabled;
        MessageStatusRow.MessageStatusContent(this.modifier, this.message, enabled);
        return Unit.INSTANCE;
    }
}
