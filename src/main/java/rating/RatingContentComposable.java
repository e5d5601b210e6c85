/*
 * Compose lambda that holds every argument for RatingComponents.RatingContent and, when invoked
 * with a composer and an Integer change flag, passes the seven stored values through unchanged in
 * constructor order.
 */
package rating;

import app.di.modules.ComposeUtils;

import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.RatingBarModel;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RatingContentComposable implements Function2 {
    public final boolean canSubmit;
    public final boolean enabled;
    public final String comment;
    public final RatingBarModel rating;
    public final InputFieldModel state;
    public final List items;
    public final PrimaryButtonModel details;
    public final int flags;

    /**
     * Every field is final, so the values are fixed at construction and new values need a new
     * instance.
     */
    public RatingContentComposable(boolean canSubmit, boolean enabled, String comment, RatingBarModel rating, InputFieldModel state, List items, PrimaryButtonModel details, int flags) {
        this.canSubmit = canSubmit;
        this.enabled = enabled;
        this.comment = comment;
        this.rating = rating;
        this.state = state;
        this.items = items;
        this.details = details;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        int i = ComposeUtils.updateChangedFlags(flags | 1);
        // canSubmit and enabled are both booleans, so swapping them would still compile but change
        // what the content shows.
        RatingComponents.INSTANCE.RatingContent(canSubmit, enabled, comment, rating, state, items, details);
        return Unit.INSTANCE;
    }
}
