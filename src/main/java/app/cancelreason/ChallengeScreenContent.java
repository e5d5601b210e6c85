/*
 * Composable callback that renders CancellationReasonScreen for the held list view model and
 * returns Unit; it is invoked with a Composer and an Integer.
 */
package app.cancelreason;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeScreenContent implements Function2 {

    public final CancellationReasonListViewModel viewModel;

    /**
     * Flags given at construction; the lowest bit is set before they go through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ChallengeScreenContent(CancellationReasonListViewModel cancellationReasonListViewModel, int i) {
        this.viewModel = cancellationReasonListViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        CancellationReasonScreenKt.CancellationReasonScreen(this.viewModel);
        return Unit.INSTANCE;
    }
}
