/*
 * Carries every input for RideCancelContent and draws it when invoked with a Composer and an
 * Integer, always returning Unit. Unlike DriverListComposableLambda, it takes a Modifier and no
 * boolean, and it targets RideCancelContent. changedBits is the only value not passed to the
 * content; it feeds updateChangedFlags with bit 0 set.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import app.booking.model.BookingDetailsModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 9-arg composable lambda passing a Modifier, a String, booking details, 2 lists
//  and 3 callbacks to RideCancelDialog.RideCancelContent.
public final class DriverListWithModifierLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final BookingDetailsModel booking;
    public final List firstList;
    public final List secondList;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final int changedBits;

    /**
     * changedBits comes last. The rest follow RideCancelContent's argument order, so callers pass
     * them through one to one.
     */
    public DriverListWithModifierLambda(Modifier modifier,
                                        String text,
                                        BookingDetailsModel booking,
                                        List firstList,
                                        List secondList,
                                        Function0 firstAction,
                                        Function0 secondAction,
                                        Function0 thirdAction,
                                        int changedBits) {
        this.modifier = modifier;
        this.text = text;
        this.booking = booking;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).getClass();
        // For example, changedBits 6 becomes 7 before the update.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        Function0 secondAction = this.secondAction;
        Function0 thirdAction = this.thirdAction;
        // Three callbacks share the Function0 type, so the compiler cannot catch a reordering here; keep
        // the order aligned with RideCancelContent.
        RideCancelDialogKt.RideCancelContent(modifier, text, booking, firstList, secondList,
                                           firstAction, secondAction, thirdAction);
        return Unit.INSTANCE;
    }
}
