/*
 * Compose lambda that, when invoked with a composer and an Integer change flag, renders
 * RatingComponents.CommentField with the stored PrimaryButtonModel and modifier.
 */
package rating;

import app.di.modules.ComposeUtils;

import app.coupon.model.PrimaryButtonModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TripDetailsComposable implements Function2 {
    public final PrimaryButtonModel details;
    public final Modifier modifier;
    public final int flags;

    /**
     * Parameters run flags, modifier, details, the reverse of the field order, so callers must
     * keep this order.
     */
    public TripDetailsComposable(int flags, Modifier modifier, PrimaryButtonModel details) {
        this.details = details;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer)obj2).intValue();
        int intValue = ComposeUtils.updateChangedFlags(flags | 1);
        RatingComponents.INSTANCE.CommentField(details, modifier);
        return Unit.INSTANCE;
    }
}
