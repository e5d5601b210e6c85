/*
 * Maps an address map marker model to a copy whose description comes from the current booking's
 * address, falling back to a string resource when there is no address or the address has no
 * description.
 */
package app.booking.map;

import mapmodels.AddressMapMarkerModel;
import ui.StringResolver;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function1;

public final class AddressDescriptionMapper implements Function1 {
    public final BookingViewModel viewModel;

    public AddressDescriptionMapper(BookingViewModel bookingViewModel) {
        this.viewModel = bookingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AddressMapMarkerModel addressMapMarkerModel = (AddressMapMarkerModel) obj;
        DomainAddress domainAddress = this.viewModel.currentBooking.address;
        String description = domainAddress != null ? domainAddress.getDescription() : null;
        if (description == null) {
            // Reached both when the booking address itself is null and when its description is
            // null.
            description = StringResolver.resolve(this.viewModel, 2131952362);
        }
        return AddressMapMarkerModel.copy$default(addressMapMarkerModel, null, description, null, true, false, 827);
    }
}
