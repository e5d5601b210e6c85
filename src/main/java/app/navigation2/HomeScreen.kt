/*
 * Declares the home screen's operations on top of ScreenHost's navigateTo, mixing lifecycle
 * callbacks, suspending loads and message helpers; several return Unit? so an implementation may
 * answer null.
 */
package app.navigation2

import java.time.ZonedDateTime
import app.result.Outcome
import app.result.Result

interface HomeScreen : ScreenHost {
    fun showInfo(title: String, message: String)
    suspend fun loadEvent(): Outcome
    fun findEvent(eventId: String): Outcome?
    fun loadRoute(routeId: String): Unit?
    fun onBack()
    fun onLoad()
    fun setQuery(query: String)
    fun onAttach()
    fun onDetach()
    fun reload(): Unit?
    suspend fun loadBanners()
    fun openLink(url: String)
    fun loadOffers(): Unit?
    suspend fun fetchSlots(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>
    suspend fun fetchTimes(date: ZonedDateTime): Result<ZonedDateTime>
    fun showMessage(title: String, message: String)
    fun onRefresh()
    fun setTitle(title: String)
    /**
     * message defaults to null, so showToast() may be called with no argument.
     */
    fun showToast(message: String? = null)
    fun onRetry()
    suspend fun syncData()
    suspend fun loadProfile()
    fun openScreen(screenName: String)
    suspend fun loadSettings()
    fun onExit()
    fun loadSummary(): Unit?
}
