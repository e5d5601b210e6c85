/*
 * One Function2 class serves two composables, chosen by kind: 0 renders ZalvoBexScreen from the
 * payload, and any other value renders avatarImage. The payload type must match the chosen branch.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import app.chat.message.MessageComposables2;
import app.chat.message.MessageModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Switches on `kind` to pick between ZalvoBexScreenKt.ZalvoBexScreen
//  & MessageComposables2.avatarImage.
public final class SwitchComposableLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final int changedBits;

    public SwitchComposableLambda(Object payload, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int kind = this.kind;
        Composer composerObj = (Composer) composer;
        ((Integer) unused).intValue();
        switch (kind) {
            case 0: {
                int d1 = ComposeUtils.updateChangedFlags(changedBits | 1);
                // The payload cast throws if kind is 0 but the payload is not an
                // ZalvoBexViewModel.
                ZalvoBexScreenKt.ZalvoBexScreen((ZalvoBexViewModel) payload);
                return Unit.INSTANCE;
            }
            default: {
                // With changedBits 0 the input is 1, and the resulting d1 is what avatarImage
                // receives.
                int d1 = ComposeUtils.updateChangedFlags(changedBits | 1);
                // Only this branch passes the composer and the updated flags on. A payload that is
                // not a MessageModel throws ClassCastException.
                MessageComposables2.avatarImage((MessageModel) payload, composerObj, d1);
                return Unit.INSTANCE;
            }
        }
    }
}
