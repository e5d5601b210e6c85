/*
 * Deferred Compose content that renders InfoCardKt.InfoCardLayout from two captured modifiers, a
 * long color wrapped in t0.Y_2, a BadgeModel, an enabled flag and a no-argument function, when
 * invoked with a Composer and an Integer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.BadgeModel;
import kotlin.jvm.functions.Function0;

public final class ModifiedComposableContent implements Function2 {
    public final Modifier $modifier;
    public final Modifier $contentModifier;
    public final long $color;
    public final BadgeModel $badge;
    public final boolean $enabled;
    public final Function0 $colorScheme;
    public final int $changed;
    public final int $index;

    /**
     * The Function0 parameter named cardColors is stored in $colorScheme and passed to
     * InfoCardLayout as its last argument.
     */
    public ModifiedComposableContent(Modifier modifier, Modifier contentModifier, long color, BadgeModel badge, boolean enabled, Function0 cardColors, int changed, int index) {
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
        // The cast on the previous line rejects a non-Integer second argument with
        // ClassCastException before any layout call.
        InfoCardKt.InfoCardLayout(this.$modifier, this.$contentModifier, new t0.Y_2(this.$color), this.$badge, this.$enabled, this.$colorScheme);
        return Unit.INSTANCE;
    }
}
