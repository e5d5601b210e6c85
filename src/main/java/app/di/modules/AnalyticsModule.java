/*
 * Static providers for booking flight info, the zalralio use case, the analytics event tracker and
 * the percentage offer resolver. Each wraps the dependencies it receives in a new object and keeps
 * no state, so call order does not matter.
 */
package app.di.modules;

import domain.usecase.analytics.TrackElnoViaAnalyticsEventUseCaseImpl;
import analytics.AnalyticsDataSource;
import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import com.belronex.core.logger.DeviceInfo;
import app.favourite.contract.FavouriteGateway;
import app.usecase.offer.PercentageOfferResolver;
import app.usersettings.UserSettingsRepository;
import zalralio.ZalraLioUseCaseImpl;
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl;
import validation.RangeValidator;

public final class AnalyticsModule implements Rk.d_2 {
    /**
     * Flight info is read through the in-memory booking fetch. The receiver is unused and nothing
     * is null-checked.
     */
    public static GetBookingFlightInfoUseCaseImpl provideAnalyticsSource(FormInputLabelContent $this$provideAnalyticsSource, FetchCurrentInMemoryBookingUseCase fetchUseCase) {
        return new GetBookingFlightInfoUseCaseImpl(fetchUseCase);
    }

    /**
     * The fetch use case and the booking holder are passed unchecked, in this constructor order.
     */
    public static ZalraLioUseCaseImpl provideAddressPickerUseCase(EmptyHolder $this$provideAddressPickerUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder bookingRepository) {
        return new ZalraLioUseCaseImpl(fetchUseCase, bookingRepository);
    }

    /**
     * Both collaborators are null-checked before the tracker is built. The favourite gateway fills
     * the slot named currentBookingRepository.
     */
    public static TrackElnoViaAnalyticsEventUseCaseImpl provideBookingDetailsRepository(ProvisionModule $this$provideBookingDetailsRepository, FavouriteGateway currentBookingRepository, AnalyticsDataSource analyticsDataSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsDataSource, "analyticsDataSource");
        return new TrackElnoViaAnalyticsEventUseCaseImpl(currentBookingRepository, analyticsDataSource);
    }

    /**
     * Device info is not passed on and the range validator is not null-checked; only the user
     * settings repository is.
     */
    public static PercentageOfferResolver provideSettingsUseCase(DeviceInfo deviceInfo, RangeValidator rangeValidator, UserSettingsRepository userSettingsRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        return new PercentageOfferResolver(rangeValidator, userSettingsRepository);
    }
}
