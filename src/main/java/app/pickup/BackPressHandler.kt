package app.pickup

import androidx.lifecycle.viewModelScope
import app.booking.domain.Booking2
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.resources.resolveString as getString
import com.belronex.passengerapp.R
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pickup sheet's banner for a ride not rated yet: its pickup time, a tap opening the ride's
 * rating (the ride-rating move the graph hands in as the view model's addFavouriteUseCase), and a
 * close icon that stores the ride as seen (rateBookingDismissCoroutine) and hides the banner.
 */
class BackPressHandler(private val viewModel: PickupViewModel) {

    operator fun invoke(booking: Booking2, pickup: ZonedDateTime): BannerModel = with(viewModel) {
        BannerModel(
            CellModel(
                title = getString(R.string.rating_title),
                subtitle = settingsRepository.format(pickup),
                onClick = { booking.bookingId?.let(addFavouriteUseCase) },
                endIcon = IconModel(resourceId = R.drawable.ic_close, onClick = {
                    dialogEvent.postValue(null)
                    viewModelScope.launch(Dispatchers.IO) { rateBookingDismissCoroutine(booking) }
                })
            ), BannerType.Info
        )
    }
}
