package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.BadgeModel;
import state.BadgeState;

/**
 * Recomposition callback that re-invokes InfoCardLayout with the arguments captured at the
 * original call. Every field is final, so each recomposition replays exactly the same inputs.
 */
public final class ModifiedComposableContent implements Function2 {
    public final Modifier $modifier;
    public final Modifier $contentModifier;
    public final long $color;
    public final BadgeModel $badge;
    public final boolean $enabled;
    public final BadgeState $colorScheme;
    public final int $changed;
    public final int $index;

    public ModifiedComposableContent(Modifier modifier, Modifier contentModifier, long color, BadgeModel badge, boolean enabled, BadgeState cardColors, int changed, int index) {
        this.$modifier = modifier;
        this.$contentModifier = contentModifier;
        this.$color = color;
        this.$badge = badge;
        this.$enabled = enabled;
        this.$colorScheme = cardColors;
        this.$changed = changed;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Setting the low bit of the captured flags before conversion tells the callee the call is
        // forced. The composer's own changed argument is ignored.
        int changed2 = ComposeUtils.changedFlags(this.$changed | 1);
        // The captured index is passed last, after the converted changed flags, as the callee
        // expects.
        InfoCardKt.InfoCardLayout(this.$modifier, this.$contentModifier, this.$color, this.$badge, this.$enabled, this.$colorScheme, composer2, changed2, this.$index);
        return Unit.INSTANCE;
    }
}
