/*
 * Holds a ReactionState, a Modifier and change bits, and each time it is invoked with a composer
 * it runs ComposeSlots.slot again with that stored state and returns Unit.
 */
package app.payment.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeSlot implements Function2 {
    public final ReactionState state;
    public final Modifier modifier;
    public final int changed;

    public ComposeSlot(ReactionState state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The flags come from the stored change bits, not from the caller's argument, with bit 1
        // always set: changed 6 becomes 7 before ComposeUtils.updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeSlots.slot(this.state, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
