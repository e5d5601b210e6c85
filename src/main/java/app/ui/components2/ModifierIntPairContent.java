/*
 * Replays TitleSubtitleKt.TitleWithSubtitleWithDefaults with a stored modifier, the invoking
 * Composer, an adjusted change word and the captured defaults word.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierIntPairContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public ModifierIntPairContent(Modifier modifier, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // With a stored change word of 0 and defaults of 1, the call receives
        // updateChangedFlags(1) and 1.
        TitleSubtitleKt.TitleWithSubtitleWithDefaults(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
