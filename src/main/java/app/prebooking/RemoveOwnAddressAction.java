package app.prebooking;

import androidx.lifecycle.ViewModelKt;

import com.belronex.core.domain.model.address.DomainAddress;

import app.booking.domain.Booking2;
import app.fields.ViaFieldType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import app.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Removes the via address whose id matches addressCheck from the booking, then starts save and
 * reset jobs.
 */
public final class RemoveOwnAddressAction implements Function0 {
    public final EditPrebookingViewModel viewModel;
    public final ViaFieldType addressCheck;

    public RemoveOwnAddressAction(EditPrebookingViewModel viewModel, ViaFieldType addressCheck) {
        this.viewModel = viewModel;
        this.addressCheck = addressCheck;
    }

    @Override
    public final Object invoke() {
        ViaFieldType addressCheck = this.addressCheck;

        EditPrebookingViewModel viewModel = this.viewModel;
        Booking2 viaBooking = viewModel.booking;
        // A null booking or list counts as size 3, so removal still proceeds.
        int size = 3;
        if (viaBooking != null && viaBooking.j != null) {
            size = viaBooking.j.size();
        }

        // Lists longer than three entries are left untouched and no job starts.
        if (size <= 3) {
            ArrayList updatedAddresses = new ArrayList();

            Booking2 tempBooking = viewModel.booking;
            if (tempBooking != null) {
                List tempAddresses = tempBooking.j;
                if (tempAddresses != null) {
                    Iterator addressIterator = tempAddresses.iterator();
                    while (addressIterator.hasNext()) {
                        DomainAddress address = (DomainAddress) addressIterator.next();
                        // Ids compared null-safely; every entry with a matching id is dropped, not
                        // just the first.
                        if (!Intrinsics.a(address.getId(), addressCheck.id)) {
                            updatedAddresses.add(address);
                        }
                    }
                }
            }

            Booking2 booking = viewModel.booking;
            Booking2 updatedBooking;
            if (booking != null) {
                // Only the address list is replaced; the -513 mask keeps every other field from
                // the old booking.
                updatedBooking = Booking2.a(booking,
                        null,
                        null,
                        null,
                        null,
                        updatedAddresses,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -513,
                        1023
                );
            } else {
                updatedBooking = null;
            }

            viewModel.booking = updatedBooking;
            // The save job starts only when a booking existed; the reset job below runs either
            // way.
            if (updatedBooking != null) {
                l2.a_2 vmScope = ViewModelKt.a(viewModel);
                Nm.c_2 dispatcher = Dispatchers.a;
                BuildersKt.b(vmScope, Nm.b_2.k, null, new RemoveViaJob(viewModel, updatedBooking, null), 2);
            }

            l2.a_2 vmScope = ViewModelKt.a(viewModel);
            Nm.c_2 dispatcher = Dispatchers.a;
            BuildersKt.b(vmScope, Nm.b_2.k, null, new RemoveViaResetJob(viewModel, null), 2);
        }

        return Unit.a;
    }
}
