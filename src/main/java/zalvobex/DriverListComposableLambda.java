/*
 * Stores the arguments for ShowCancelDialog and replays them on each (Composer, Integer) call,
 * returning Unit. All fields are final, so a new instance is needed whenever a value changes.
 * changedBits is the only value not sent to the dialog; it goes to updateChangedFlags with bit 0
 * set.
 */
package zalvobex;

import app.di.modules.ComposeUtils;

import app.booking.model.BookingDetailsModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 9-arg composable lambda that takes a String, booking details, 2 lists, 3 callbacks and a boolean toggle.
public final class DriverListComposableLambda implements Function2 {
    public final String text;
    public final BookingDetailsModel booking;
    public final List firstList;
    public final List secondList;
    public final Function0 firstAction;
    public final boolean flag;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final int changedBits;

    /**
     * The constructor keeps the dialog's argument order: the flag sits between the first and
     * second callbacks, and changedBits comes last.
     */
    public DriverListComposableLambda(String text,
                                      BookingDetailsModel booking,
                                      List firstList,
                                      List secondList,
                                      Function0 firstAction,
                                      boolean flag,
                                      Function0 secondAction,
                                      Function0 thirdAction,
                                      int changedBits) {
        this.text = text;
        this.booking = booking;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstAction = firstAction;
        this.flag = flag;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).intValue();
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        // Three Function0 callbacks and two Lists fill positional slots, so mixing them up still
        // compiles. Keep this exact order.
        RideCancelDialogKt.ShowCancelDialog(text, booking, firstList, secondList, firstAction, flag,
                                          secondAction, thirdAction);
        return Unit.INSTANCE;
    }
}
