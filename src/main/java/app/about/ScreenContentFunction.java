/*
 * Two-argument callback that calls AboutScreen with the state and the three click handlers
 * captured at construction; the composer and int it receives, and $$changed, are not passed on.
 */
package app.about;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final int $$changed;
    public final AboutScreenState $state;
    public final Function0 $onBackClick;
    public final Function0 $onDonateClick;
    public final Function0 $onRetry;

    public ScreenContentFunction(AboutScreenState aboutScreenState, Function0 onRetry, Function0 onBackClick, Function0 onDonateClick, int i) {
        this.$state = aboutScreenState;
        this.$onRetry = onRetry;
        this.$onBackClick = onBackClick;
        this.$onDonateClick = onDonateClick;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AboutScreenKt.AboutScreen(this.$state, this.$onRetry, this.$onBackClick, this.$onDonateClick);
        return Unit.INSTANCE;
    }
}
