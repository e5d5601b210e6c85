/*
 * Dispatches on kind to one of three screens, each fed the single target object it was built with;
 * the invoke arguments and the change mask matter only for kind 0.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import app.home.HomeViewModel;
import app.home.ElnoViaCallScreenKt;
import app.tips.settip.SetDefaultTipMenuViewModel;
import app.tip.setdefault.SetDefaultTipScreenKtKt;

public final class ComposableTripleForwarder implements Function2 {

    public final int kind;
    public final int changed;
    public final Object target;

    /**
     * Arguments arrive as (target, mask, kind), so the second int is the kind selector and the
     * first is the change mask.
     */
    public ComposableTripleForwarder(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Only kind 0 uses the Composer and the change mask; kinds 1 and above read neither invoke
        // argument.
        if (i == 0) {
            TextBlocks.EmptyBox((Modifier) this.target, (Composer) obj, ComposeUtils.updateFlags(this.changed | 1));
            return Done.INSTANCE;
        } else if (i == 1) {
            SetDefaultTipScreenKtKt.SetDefaultTipScreen((SetDefaultTipMenuViewModel) this.target);
            return Done.INSTANCE;
        } else {
            ElnoViaCallScreenKt.ElnoViaCallScreen((HomeViewModel) this.target);
            return Done.INSTANCE;
        }
    }
}
