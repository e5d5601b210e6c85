/*
 * Composable-lambda object that renders UserProfileScreen for a stored view model. invoke receives
 * the composer and a changed-flags integer, sets the lowest bit on the stored flags through
 * ComposeUtils.updateChangedFlags, and draws the screen.
 */
package app.profile;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final UserProfileViewModel viewModel;
    public final int changedFlags;

    public ScreenRenderer(UserProfileViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        UserProfileScreenKt.UserProfileScreen(this.viewModel);
        return Unit.INSTANCE;
    }
}
