/*
 * Compose lambda whose branch comes from the layer argument. 0 redraws AuthorizeCardPreview with
 * the composer and updated changed flags, and every other value calls EmptyState with no
 * arguments.
 */
package compose.lambdas;

import app.chat.message.EmptyStateKt;
import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Lambda for composable: AuthorizeCardPreview, EmptyState
public final class SwitchableLambda implements Function2 {
    public final int mode;
    public final int changedFlags;

    /**
     * The parameter order is changedFlags then layer, so passing them the other way round selects
     * the wrong branch.
     */
    public SwitchableLambda(int changedFlags, int layer) {
        this.mode = layer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                ((Integer) changed).intValue();
                // For example, changedFlags 2 enters updateChangedFlags as 3.
                AuthorizeCardPreviewKt.AuthorizeCardPreview(ComposeUtils.updateChangedFlags(this.changedFlags | 1), (Composer) composer);
                break;
            default:
                ((Integer) changed).intValue();
                EmptyStateKt.EmptyState();
        }
        return Unit.INSTANCE;
    }
}
