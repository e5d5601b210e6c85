/*
 * Restart lambda for a full message item. It replays the message, three colors, enabled state and
 * two actions into MessageComposables2.messageItem. The Composer, the refreshed changed mask and
 * the stored defaults mask follow them.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledComposable implements Function2 {

    public final MessageModel message;

    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    public final boolean enabled;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final int changed;

    public final int defaults;

    /**
     * Unlike ItemComposable and SectionComposable, this constructor puts the message first and
     * both masks last.
     */
    public StyledComposable(MessageModel message, long primaryColor, long secondaryColor, long tertiaryColor, boolean enabled, Function0 primaryAction, Function0 secondaryAction, int changed, int defaults) {
        this.message = message;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its lowest bit set and goes through updateChangedFlags. Defaults is
        // passed exactly as stored; for example, defaults 0 stays 0.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        MessageModel message = this.message;
        Function0 secondaryAction = this.secondaryAction;
        int defaults = this.defaults;
        MessageComposables2.messageItem(message, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.enabled, this.primaryAction, secondaryAction, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
