package app.prebooking;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.booking.domain.Booking2;
import app.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Stores the chosen extras on the current booking and starts a save job for it.
 */
public final class SelectExtrasHandler implements Function1 {
    public final EditPrebookingViewModel viewModel;

    public SelectExtrasHandler(EditPrebookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List selectedExtras = (List) obj;
        Intrinsics.f(selectedExtras, "selectedExtras");
        EditPrebookingViewModel vm = this.viewModel;
        vm.getClass();
        Booking2 booking = vm.booking;
        // The -1 and 511 masks replace only the extras field; with no booking, nothing changes and
        // nothing is saved.
        Booking2 updatedBooking = booking != null ? Booking2.a(booking, null, null, null, null, null, null, null, null, null, null, null, null, null, selectedExtras, -1, 511) : null;
        vm.booking = updatedBooking;

        if (updatedBooking != null) {
            // Launched on the view model scope with the updated booking captured, not re-read from
            // the view model.
            BuildersKt.b(ViewModelKt.a(vm), null, null, new ExtrasSelectedSave(vm, updatedBooking, null), 3);
        }
        return Unit.a;
    }
}
