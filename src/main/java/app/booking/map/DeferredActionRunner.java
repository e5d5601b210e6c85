/*
 * Zero-argument action whose behaviour is chosen by the id given to the constructor, with this$0
 * holding the object that the chosen branch works on.
 */
package app.booking.map;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import app.core.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final int $r8$classId;
    public final Object this$0;

    public DeferredActionRunner(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 expects a BookingViewModel, id 1 a PickupAddressFragment, and any other id a
        // Function0; a mismatched object fails with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                BookingViewModel bookingViewModel = (BookingViewModel) this.this$0;
                // Posts an OpenMenuEvent(true) wrapped in a fresh Event, which MenuStateObserver
                // turns into an openMenu call when it receives it.
                bookingViewModel.getDriverLiveData().postValue(new Event<>(new BookingActivityEvent.OpenMenuEvent(true)));
                return Unit.INSTANCE;
            case 1:
                ((PickupAddressFragment) this.this$0).getViewModel().onStop();
                return Unit.INSTANCE;
            default:
                ((Function0) this.this$0).invoke();
                return Unit.INSTANCE;
        }
    }
}
