package app.pickup

import app.booking.domain.Booking2
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.resources.resolveString as getString
import app.ui.livelocation.StopLocationActionLambda
import com.belronex.passengerapp.R
import java.time.ZonedDateTime

/**
 * The pickup sheet's banner for a ride not rated yet: its pickup time, a tap opening the ride's
 * rating (the ride-rating move the graph hands in as the view model's addFavouriteUseCase), and a
 * close icon that stores the ride as seen (rateBookingDismissCoroutine) and then hides the banner.
 */
class BackPressHandler(private val viewModel: PickupViewModel) {

    operator fun invoke(booking: Booking2, pickup: ZonedDateTime): BannerModel = with(viewModel) {
        BannerModel(
            CellModel(
                title = getString(R.string.rating_title),
                subtitle = settingsRepository.format(pickup),
                onClick = { booking.bookingId?.let(addFavouriteUseCase) },
                endIcon = IconModel(resourceId = R.drawable.ic_close, onClick = { StopLocationActionLambda(this, booking, 1).invoke() })
            ), BannerType.Info
        )
    }
}
