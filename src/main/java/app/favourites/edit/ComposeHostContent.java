/*
 * Restart lambda for two composables, chosen by kind. Kind 0 re-runs AlreVelScreen with the
 * captured view model. Any other kind re-runs MessageComposables2.reactions with the captured
 * message model, the composer and the updated changed flags.
 */
package app.favourites.edit;

import androidx.compose.runtime.Composer;
import app.di.modules.ComposeUtils;
import app.chat.message.MessageComposables2;
import app.chat.message.MessageModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHostContent implements Function2 {

    public final Object content;

    public final int flags;

    public final int kind;

    /**
     * The flags come before the kind here, the reverse of the order in the other callbacks in this
     * package.
     */
    public ComposeHostContent(Object obj, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int i = kind;
        Composer composer = (Composer) obj;
        ((Number) obj1).intValue();
        switch (i) {
            case 0:
                // Each branch sets the lowest bit of the captured flags and then passes them
                // through updateChangedFlags.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                AlreVelViewModel editfavouriteviewmodel = (AlreVelViewModel) this.content;
                AlreVelScreenKtKt.AlreVelScreen(editfavouriteviewmodel);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                MessageModel messagemodel = (MessageModel) this.content;
                MessageComposables2.reactions(messagemodel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
