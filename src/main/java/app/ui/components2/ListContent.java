/*
 * Stores the arguments of one PaymentDetailsLayout.PaymentDetails call, including the
 * BookingDetailsModel and two lists, and repeats that call when invoked with a Composer, returning
 * Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.booking.model.BookingDetailsModel;

import java.util.List;

public final class ListContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final BookingDetailsModel header;
    public final List items;
    /**
     * Both lists are stored by plain assignment, so PaymentDetails sees any change made to them
     * after construction.
     */
    public final List selectedItems;
    public final boolean selected;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int changed1;

    public ListContent(Modifier modifier, BookingDetailsModel bookingDetailsModel, List items, List selectedItems, boolean selected, boolean visible, kotlin.jvm.functions.Function0 onClick, int changed, int changed1) {
        this.modifier = modifier;
        this.header = bookingDetailsModel;
        this.items = items;
        this.selectedItems = selectedItems;
        this.selected = selected;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed with bit 0 forced on (14 becomes 15) goes through Fb.O0_2.d and follows the
        // composer; changed1 comes last, as stored.
        int flags = Fb.O0_2.d(this.changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int changed1 = this.changed1;
        PaymentDetailsLayout.PaymentDetails(this.modifier, this.header, this.items, this.selectedItems, this.selected, this.visible, onClick, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
