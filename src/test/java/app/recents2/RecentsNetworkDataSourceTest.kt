/*
 * Checks that the address-search recents are built from the signed-in passenger's bookings. Each
 * test instance starts its own backend, and book() creates bookings under a given login through
 * the real booking data source. The recents data source, wrapped in ConfigHolder, is then read
 * with and without a limit. A booking made under another login must not show up. A backend outage
 * during the fetch must surface as Result.ErrorResult.
 */
package app.recents2

import app.booking.network.BookingApi
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.config2.ConfigHolder
import app.core.ApiClient
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The address search's recents: the places of the passenger's own bookings, newest first, each once. */
class RecentsNetworkDataSourceTest {

    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    /**
     * Signs the login in at the auth area and builds an OkHttp client that adds the token as a
     * Bearer Authorization header to every request. Calls through the returned ApiClient therefore
     * run as that passenger.
     */
    private fun <T : Any> clientFor(login: String, service: Class<T>): ApiClient<T> {
        val token = backend.area<AuthArea>().signIn(login)["access_token"].asString
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return ApiClient(service, Retrofit.Builder().client(http).addConverterFactory(GsonConverterFactory.create()))
    }

    private fun book(login: String, from: BookingLocation, to: BookingLocation) = runBlocking {
        // The offer is written before every booking under the same key, so repeated calls simply
        // overwrite it.
        backend.area<BookingArea>().offers["offer-1"] = jsonOf("id" to "offer-1", "name" to "Standard")
        val body = CreateUpdateBookingRequestBody(offerId = "offer-1", origin = from, destination = to)
        StandardCreateBookingNetworkDataSource(clientFor(login, BookingApi::class.java)).requestBooking(body)
    }

    @Test
    fun recentsAreTheAddressesOfThePassengersBookings() = runBlocking {
        val home = BookingLocation(51.50, -0.12, "Home street 1")
        val office = BookingLocation(51.52, -0.10, "Office road 2")
        val station = BookingLocation(51.53, -0.13, "Station square")
        // Trace of the expected order: ana's newest booking is station→office, giving "Office road
        // 2" then "Station square". The older home→office adds only "Home street 1", since office
        // appears once. ben's "Elsewhere" never appears, even though ben's destination is ana's
        // home.
        book("ana", home, office)
        book("ana", station, office)
        book("ben", BookingLocation(1.0, 2.0, "Elsewhere"), home)
        val recents = ConfigHolder(RecentsNetworkDataSource(clientFor("ana", RecentsApi::class.java)))

        // With a null limit, all three of ana's distinct places come back.
        val all = (recents.fetchRecents(null) as Result.SuccessResult).data.recents
        assertEquals(listOf("Office road 2", "Station square", "Home street 1"), all.map { it.address.description })
        // Index 1 is "Station square", so this checks that coordinates survive the mapping, not
        // just the description.
        assertEquals(51.53, all[1].address.coordinates!!.latitude, 0.0)

        // A limit of 2 cuts the same newest-first list after its first two entries.
        val two = (recents.fetchRecents(2) as Result.SuccessResult).data.recents
        assertEquals(listOf("Office road 2", "Station square"), two.map { it.address.description })
    }

    @Test
    fun aFailedFetchIsAnError() = runBlocking {
        val recents = RecentsNetworkDataSource(clientFor("ana", RecentsApi::class.java))
        // The outage is switched on after clientFor has signed in, so only the recents call meets
        // it.
        backend.outage = true
        assertEquals(true, recents.fetchRecents(5) is Result.ErrorResult)
    }
}
