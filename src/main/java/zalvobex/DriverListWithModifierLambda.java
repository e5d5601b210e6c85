package zalvobex;

import app.di.modules.ComposeUtils;

import app.booking.model.BookingDetailsModel;

import Tk.G_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kl.a_2;
import kl.o_2;

// 9-arg composable lambda passing a Modifier, a String, booking details, 2 lists
//  and 3 callbacks to RideCancelDialog.RideCancelContent.
public final class DriverListWithModifierLambda implements o_2 {
    public final Modifier modifier;
    public final String text;
    public final BookingDetailsModel booking;
    public final List firstList;
    public final List secondList;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public final a_2 thirdAction;
    public final int changedBits;

    public DriverListWithModifierLambda(Modifier modifier,
                                        String text,
                                        BookingDetailsModel booking,
                                        List firstList,
                                        List secondList,
                                        a_2 firstAction,
                                        a_2 secondAction,
                                        a_2 thirdAction,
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
    public final Object u(Object composer, Object unused) {
        Composer composerObj = (Composer) composer;
        ((Integer) unused).getClass();
        // Bit 0 set means recompose unconditionally; updateChangedFlags adjusts the rest for the
        // callee.
        int d = ComposeUtils.updateChangedFlags(changedBits | 1);
        a_2 secondAction = this.secondAction;
        a_2 thirdAction = this.thirdAction;
        // Three callbacks share the a_2 type, so the compiler cannot catch a reordering here; keep
        // the order aligned with RideCancelContent.
        RideCancelDialogKt.RideCancelContent(modifier, text, booking, firstList, secondList,
                                           firstAction, secondAction, thirdAction);
        return G_2.a;
    }
}
