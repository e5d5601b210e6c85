/*
 * A Compose content callback that draws the date field by passing the held viewModel value and
 * onAction callback to DateTimeSelectionScreen.showDateField. The second argument must be a
 * non-null Integer, or the cast or getClass throws. A flags value is derived from changedFlags
 * with its lowest bit set.
 */
package app.booking.datetimeselect;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.P_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfferDateTitleContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ P_2 viewModel;
    public final /* synthetic */ Function0 onAction;

    /**
     * Arguments arrive as value, callback, then the changed flags.
     */
    public OfferDateTitleContent(P_2 p_2, Function0 function0, int i) {
        this.viewModel = p_2;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).getClass();
        final int d = O0_2.d(this.changedFlags | 0x1);

        P_2 viewModel = this.viewModel;
        Function0 function = this.onAction;
        DateTimeSelectionScreen.showDateField(viewModel, function);
        return Unit.INSTANCE;
    }
}
