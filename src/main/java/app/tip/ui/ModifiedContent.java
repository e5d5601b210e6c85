/*
 * Composable content lambda that renders a screen header from a modifier, a title and a click
 * callback each time it is invoked with a Composer and an integer.
 */
package app.tip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function0 onClick;
    public final int flags;

    /**
     * The flags parameter comes first here but last in the other content classes of this package,
     * so callers must not pass arguments in that usual order.
     */
    public ModifiedContent(int i, Modifier modifier, String str, Function0 function0) {
        this.modifier = modifier;
        this.title = str;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // showScreenHeader in the source form it is written in takes no composer or flags.
        ScreenHeaderKt.showScreenHeader(this.modifier, this.title, this.onClick);
        return Unit.INSTANCE;
    }
}
