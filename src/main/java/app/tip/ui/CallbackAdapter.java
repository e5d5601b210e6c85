/*
 * One-argument callback whose kind fixes how owner and handler are read. Kind 0 treats the
 * argument as a character offset into an AnnotatedString and fires a Function0 when an annotation
 * covers that offset. Other kinds build a fresh cell model from the driver details view model and
 * post it to live data.
 */
package app.tip.ui;

import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.MutableLiveData;

import app.booking.domain.Booking2;
import driverdetails.DriverDetailsViewModel;
import app.coupon.cell.CellModel;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object handler;

    public CallbackAdapter(int kind, Object owner, Object handler) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = ((Number) obj).intValue();
                // Querying the range from i to i returns the annotations that span offset i. For
                // example, offset 7 fires the handler only if some annotation's range includes 7.
                // Unit is returned either way.
                if (CollectionsKt.firstOrNull(((AnnotatedString) this.owner).getStringAnnotations(i, i)) != null) {
                    ((Function0) this.handler).invoke();
                }
                return Unit.INSTANCE;
            default:
                Booking2 bookingUpdate = (Booking2) obj;
                // postValue hands the model to the main thread, so this branch can run on any
                // thread. If several models are posted before dispatch, only the last one is
                // delivered.
                CellModel updatedDisplay = ((DriverDetailsViewModel) this.handler).buildCellModel();
                // The short-named live data is read as the MutableLiveData it posts to.
                ((MutableLiveData) this.owner).postValue(updatedDisplay);
                return Unit.INSTANCE;
        }
    }
}
