/*
 * Provides the booking repository by combining the create, update, manage and elnovia network data
 * sources with the favourite gateway.
 */
package app.di.modules;

import app.booking.network.ManageBookingNetworkDataSource;
import app.booking.network.StandardCreateBookingNetworkDataSource;
import app.booking.network.UpdateBookingNetworkDataSource;
import app.booking4.BookingRepository;
import app.favourite.contract.FavouriteGateway;
import app.tormetor.ElnoViaNetworkDataSource;

public final class CurrentBookingModule implements Rk.d_2<Object> {
    /**
     * Only the favourite gateway is null-checked. The four data sources reach the repository
     * unchecked, in the same order as this signature.
     */
    public static BookingRepository provideBookingRepository(FormInputLabelContent $this$provideBookingRepository, StandardCreateBookingNetworkDataSource standardCreateBookingDataSource, UpdateBookingNetworkDataSource updateBookingDataSource, ManageBookingNetworkDataSource manageBookingDataSource, ElnoViaNetworkDataSource elnoViaDataSource, FavouriteGateway currentBookingRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new BookingRepository(standardCreateBookingDataSource, updateBookingDataSource, manageBookingDataSource, elnoViaDataSource, currentBookingRepository);
    }
}
