/*
 * Packs a Modifier, a float progress and an int index so that a (Composer, Integer) call can pass
 * them to ProgressBars.animateProgress, returning Unit.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Composable lambda that forwards a Modifier, a float and an int to ProgressBars.animateProgress.
public final class ModifierFloatLambda implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final int index;
    public final int changedBits;

    public ModifierFloatLambda(Modifier modifier, float progress, int index, int changedBits) {
        this.modifier = modifier;
        this.progress = progress;
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).getClass();
        // Bit 0 is forced on, so changedBits 2 gives 3.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        float progress = this.progress;
        int index = this.index;
        ProgressBars.animateProgress(modifier, progress, index);
        return Unit.INSTANCE;
    }
}
