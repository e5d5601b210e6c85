/*
 * Declares the operations a favourites and saved-cards screen exposes on top of ScreenHost's
 * navigateTo; the interface holds no code or state, so an implementation supplies the behaviour.
 */
package app.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import java.time.ZonedDateTime
import navigation.NavigationParams
import app.result.Result

interface FavouritesScreen : ScreenHost {
    fun onAddPressed()
    suspend fun loadFavourites()
    suspend fun loadCards()
    suspend fun refreshList()
    fun handleResult(result: NavigationParams.Result)
    fun removeFavourite(favourite: DomainFavourite)
    fun refresh()
    fun removeCard(card: DomainCard)
    /**
     * fetchSlots and fetchTimes share their signatures with the booking and home screens, each
     * giving a Result of ZonedDateTime from a range or from a single date.
     */
    suspend fun fetchSlots(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>
    fun onEmptyState()
    suspend fun fetchTimes(date: ZonedDateTime): Result<ZonedDateTime>
    fun showMessage(title: String, message: String)
    fun onStart()
    fun onStop()
    fun onResume()
    fun onCreate()
    fun onCancel()
    fun onSelect()
    fun onDelete()
    fun onClose()
    /** The delivery order's payment method list (BookingModule names it). */
    fun goToPaymentSelector()

}
