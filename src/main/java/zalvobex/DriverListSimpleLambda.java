/*
 * Replays a Modifier, a text, booking details and two lists into RideDetailsSection whenever it is
 * invoked with a Composer and an Integer, and returns Unit.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import app.booking.model.BookingDetailsModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

// 6-arg composable lambda with a Modifier, String, booking details & 2 lists.
public final class DriverListSimpleLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final BookingDetailsModel booking;
    public final List firstList;
    public final List secondList;
    public final int changedBits;

    public DriverListSimpleLambda(Modifier modifier, String text, BookingDetailsModel booking,
                                  List firstList, List secondList, int changedBits) {
        this.modifier = modifier;
        this.text = text;
        this.booking = booking;
        this.firstList = firstList;
        this.secondList = secondList;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).getClass();
        // changedBits is used with bit 0 forced on, so 4 becomes 5.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        List firstList = this.firstList;
        List secondList = this.secondList;
        // The compiler cannot tell the two List parameters apart, so firstList must stay in the
        // fourth slot.
        RideCancelDialogKt.RideDetailsSection(modifier, text, booking, firstList, secondList);
        return Unit.INSTANCE;
    }
}
