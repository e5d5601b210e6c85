/*
 * Replays a ProgressSection.ProgressIndicator call with a stored modifier, the invoking Composer
 * and an adjusted change word.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public ModifierContent(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Bit 0 of the stored word is set before updateChangedFlags, so a stored 0 becomes
        // updateChangedFlags(1).
        ProgressSection.ProgressIndicator(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
