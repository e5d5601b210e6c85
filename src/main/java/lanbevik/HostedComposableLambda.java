/*
 * Captures everything HostedComposable.show needs: state, content, modifier, a Function0 supplier,
 * badge state and change flags. It repeats that call each time Compose invokes it with a composer.
 * The captured fields are final, so every invocation passes the same values; only the composer
 * differs.
 */
package lanbevik;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import badge.BadgeState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HostedComposableLambda implements Function2 {

    public final HostedState state;

    public final HostedContent content;

    public final Modifier modifier;

    public final Function0 publishableKeyProvider;

    public final BadgeState modifierState;

    public final int changedFlags;

    public HostedComposableLambda(HostedState hostedState, HostedContent hostedContent, Modifier modifier, Function0 function0, BadgeState badgeState, int i) {
        this.state = hostedState;
        this.content = hostedContent;
        this.modifier = modifier;
        this.publishableKeyProvider = function0;
        this.modifierState = badgeState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The lowest bit of the saved flags is set before markChanged, so 2 becomes 3 and 3 stays
        // 3. The result is handed to show as its changed argument.
        int changed = ComposeUtils.markChanged(this.changedFlags | 1);
        HostedComposable.show(state, content, modifier, publishableKeyProvider, modifierState, composer, changed);
        return Unit.INSTANCE;
    }
}
