/*
 * Composable callback that renders Screen for the held cancellation-reason view model and returns
 * Unit, receiving a Composer and an Integer.
 */
package app.cancelreason;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeHeaderContent implements Function2 {

    public final BaseCancellationReasonViewModel viewModel;

    /**
     * Caller-supplied change flags; the lowest bit is ORed in before they are passed to
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ChallengeHeaderContent(BaseCancellationReasonViewModel baseCancellationReasonViewModel, int i) {
        this.viewModel = baseCancellationReasonViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        CancellationReasonScreenKt2.Screen(this.viewModel);
        return Unit.INSTANCE;
    }
}
