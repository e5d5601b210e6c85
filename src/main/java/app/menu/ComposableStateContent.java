/*
 * A Compose content callback that draws the menu screen for the held MenuViewModel, with the held
 * a_2 piece as its content. The second argument must be a non-null Integer. A flags value is
 * derived from changedFlags with the lowest bit set.
 */
package app.menu;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import h0.a_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableStateContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ a_2 state;
    public final /* synthetic */ MenuViewModel owner;

    /**
     * Takes the view model first, then the content piece, then the changed flags.
     */
    public ComposableStateContent(MenuViewModel menuViewModel, a_2 badgeState, int i) {
        this.owner = menuViewModel;
        this.state = badgeState;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).getClass();
        int d = O0_2.d(this.changedFlags | 0x1);

        MenuViewModel viewModel = this.owner;
        a_2 badgeState = this.state;
        // MenuScreen is in source form: its content is the held lambda, composed with the same composer.
        MenuScreenKt.MenuScreen(viewModel, () -> {
            // The piece always gets 0 as its second argument.
            badgeState.invoke(composer, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
