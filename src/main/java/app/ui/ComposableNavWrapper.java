/*
 * Calls ComposableUtils.showNav as a Function2 with the stored ScopeOwner, action and callback
 * plus the Composer; the Integer argument is ignored.
 */
package app.ui;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableNavWrapper implements Function2 {
    public final Function0 action;
    public final Function1 callback;
    public final ScopeOwner state;
    public final int flags;

    public ComposableNavWrapper(ScopeOwner scopeOwner, Function0 function0, Function1 function1, int i) {
        this.state = scopeOwner;
        this.action = function0;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on flags before updateChangedFlags. For example, 8 becomes 9.
        ComposableUtils.showNav(this.state, this.action, this.callback, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
