/*
 * Builds the news-feed chip and posts it to fareLiveData, or posts null. A non-null isSignedIn
 * overwrites the view model's isDisposed flag, and null keeps its previous value. When the flag
 * ends up false, null is posted and nothing else runs. Otherwise the in-progress bookings are read
 * on the IO dispatcher, and the chip's badge reflects their count; its click calls
 * openNewsFeedCommand.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import app.booking.map.getBookingInProgress
import app.coupon.model.BadgeModel
import app.coupon.model.ChipModel
import app.coupon.model.DrawableResourceImageModel
import ui.StringResolver
import com.belronex.passengerapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateMenuChipContinuation(
    private val viewModel: BookingViewModel,
    private val isSignedIn: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            isDisposed = isSignedIn ?: isDisposed
            if (!isDisposed) {
                fareLiveData.postValue(null)
                return
            }
            val image = DrawableResourceImageModel(
                contentDescription = StringResolver.getString(this, R.string.news_feed),
                resId = R.drawable.ic_news_feed_icon
            )
            val onClick = {
                openNewsFeedCommand.call()
            }
            // The lookup runs on the IO dispatcher. postValue then hands the chip to the main
            // thread, whichever thread resumes here.
            val bookings = withContext(Dispatchers.IO) {
                getBookingInProgress()
            }
            // Badge shows the booking count, capped at "9+"
            val badgeText = if (bookings != null) {
                val size = bookings.size
                when {
                    // For example, 3 bookings give "3", 12 give "9+", and an empty list gives null
                    // text.
                    size in 1..9 -> size.toString()
                    size > 9 -> "9+"
                    else -> null
                }
            } else {
                null
            }
            val chip = ChipModel(
                image = image,
                onClick = onClick,
                badge = BadgeModel(
                    isVisible = !bookings.isNullOrEmpty(),
                    displayText = badgeText
                )
            )
            fareLiveData.postValue(chip)
        }
    }
}
