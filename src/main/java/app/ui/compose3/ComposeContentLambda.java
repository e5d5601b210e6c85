/*
 * Adapts composable content to a Function2 that takes a Composer and an Int. Kind 0 renders
 * ContentHost.Content with the stored h0.a_2, the Composer and the adjusted changed value. Other
 * kinds render CaltaRixScreen for the stored view model.
 */
package app.ui.compose3;

import Fb.O0_2;

import app.screens.caltarix.BaseRequestViewModel;

import app.screens.caltarix.CaltaRixScreenKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final Object content;
    public final int changed;
    public final int kind;

    public ComposeContentLambda(Object join, int i, int i2) {
        this.kind = i2;
        this.content = join;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();

                h0.a_2 badgeState = (h0.a_2) this.content;
                // The low bit of changed is set before O0_2.d; for example, 4 becomes 5.
                int i = O0_2.d(this.changed | 1);
                ContentHost.Content(badgeState, composer, i);

                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();

                int transformed = O0_2.d(this.changed | 1);
                // Only the view model is passed on; the Composer is not given to CaltaRixScreen.
                CaltaRixScreenKt.CaltaRixScreen((BaseRequestViewModel) this.content);

                return Unit.INSTANCE;
            }
        }
    }
}
