/*
 * Re-invokes the trailing message bubble when Compose calls this lambda with a Composer. The
 * captured colors, message and two actions are replayed into
 * MessageComposables2.messageBubbleTrailing. The current Composer and the refreshed changed flags
 * are passed with them.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemComposable implements Function2 {

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final MessageModel message;

    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    public final int changed;

    /**
     * The constructor takes the changed mask first and the three long colors next, so swapping two
     * colors would not be caught by the types.
     */
    public ItemComposable(int changed, long primaryColor, long secondaryColor, long tertiaryColor, MessageModel message, Function0 primaryAction, Function0 secondaryAction) {
        this.primaryColor = primaryColor;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.secondaryColor = secondaryColor;
        this.message = message;
        this.tertiaryColor = tertiaryColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the saved changed mask before normalising it with
        // updateChangedFlags, as each restart lambda in this package does.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        long primaryColor = this.primaryColor;
        Function0 primaryAction = this.primaryAction;
        Function0 secondaryAction = this.secondaryAction;
        long secondaryColor = this.secondaryColor;
        MessageModel message = this.message;
        // The argument order differs from the constructor: flags come first, and the Composer sits
        // between the colors and the message.
        MessageComposables2.messageBubbleTrailing(flags, primaryColor, secondaryColor, this.tertiaryColor, composer, message, primaryAction, secondaryAction);
        return Unit.INSTANCE;
    }
}
