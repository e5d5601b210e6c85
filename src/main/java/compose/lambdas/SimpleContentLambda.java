/*
 * Compose lambda that redraws CancelBookingPreview with the composer and the captured changed
 * flags, adjusted by ComposeUtils.updateChangedFlags.
 */
package compose.lambdas;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Lambda for composable: CancelBookingPreview
public final class SimpleContentLambda implements Function2 {
    public final int changedFlags;

    public SimpleContentLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is forced on first, so changedFlags 0 enters updateChangedFlags as 1.
        CancelBookingPreviewKt.CancelBookingPreview(ComposeUtils.updateChangedFlags(this.changedFlags | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
