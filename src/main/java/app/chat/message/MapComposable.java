/*
 * Restart lambda for a reaction chip. When Compose invokes it, the captured reactions map and
 * ReactionCount are passed back to MessageComposables2.reactionChip. The Composer and the stored
 * changed mask go with them, after the mask's lowest bit is set and it is run through
 * updateChangedFlags.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class MapComposable implements Function2 {

    public final Map reactions;

    public final ReactionCount reactionCount;

    public final int changed;

    public MapComposable(Map reactions, ReactionCount reactionCount, int changed) {
        this.reactions = reactions;
        this.reactionCount = reactionCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MessageComposables2.reactionChip(this.reactions, this.reactionCount, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
