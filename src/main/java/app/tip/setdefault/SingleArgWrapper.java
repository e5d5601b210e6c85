/*
 * A Function2 that runs SetCustomTipScreenKt.SetCustomTipScreen again with the captured view model
 * when invoked with a Composer and an Integer. The Integer is unboxed and otherwise ignored.
 */
package app.tip.setdefault;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tips.settip.SetCustomTipMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleArgWrapper implements Function2 {
    public final SetCustomTipMenuViewModel f$0;
    public final int $$changed;

    /**
     * The view model reference is reused as given on every later invoke, and $$changed keeps the
     * original call's change flags.
     */
    public SingleArgWrapper(SetCustomTipMenuViewModel setCustomTipMenuViewModel, int i) {
        this.f$0 = setCustomTipMenuViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit forces the restarted call to recompose; the screen (source form here) takes no flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SetCustomTipScreenKt.SetCustomTipScreen(this.f$0);
        return Unit.INSTANCE;
    }
}
