/*
 * Restart lambda for the main message bubble and the counterpart of ItemComposable. The same three
 * colors, message and two actions are replayed into MessageComposables2.messageBubble, together
 * with the Composer and the refreshed changed flags.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {

    public final MessageModel message;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    public final int changed;

    /**
     * The constructor takes the changed mask first and the colors before the message. Callers must
     * keep this order, since the three long parameters can be swapped without any type error.
     */
    public SectionComposable(int changed, long primaryColor, long secondaryColor, long tertiaryColor, MessageModel message, Function0 primaryAction, Function0 secondaryAction) {
        this.primaryColor = primaryColor;
        this.message = message;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        long primaryColor = this.primaryColor;
        MessageModel message = this.message;
        Function0 primaryAction = this.primaryAction;
        Function0 secondaryAction = this.secondaryAction;
        // Flags lead the argument list and the Composer comes before the message, the same order
        // messageBubbleTrailing uses.
        MessageComposables2.messageBubble(flags, primaryColor, this.secondaryColor, this.tertiaryColor, composer, message, primaryAction, secondaryAction);
        return Unit.INSTANCE;
    }
}
