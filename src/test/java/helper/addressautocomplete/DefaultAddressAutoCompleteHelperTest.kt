/*
 * Runs the address search end to end against an in-process backend that each test instance starts
 * and that the @After method stops. Every API client shares one Retrofit builder whose interceptor
 * sends a bearer token from a sign-in, so all calls act as one account. helper() assembles
 * DefaultAddressAutoCompleteHelper from the address, recents and remote settings sources, with a
 * position source that reports location disabled. Tests seed places or bookings in the backend's
 * areas first, then read results by casting to the success result. The last test drives the
 * delivery-destination view model through the main looper with await, because that view model
 * posts its state changes from other threads.
 */
package helper.addressautocomplete

import analytics.AnalyticsDataSource
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.addresssearch.SearchDeliveryDestinationAddressViewModel
import app.bindings.SwitchableBookingFunctionRef
import app.booking.callbacks.ChangeHandler
import app.booking.callbacks.FavouriteSaveHandler
import app.location.AddressItem
import app.navigation2.BookingScreen
import app.navigation2.FavouritesScreen
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import saveaddress.SaveNotPlacedCurrentBookingDestinationAddressUseCase
import address.autocomplete.AddressAutoCompleteHeader
import address.autocomplete.AddressAutoCompleteHeaderType
import address.autocomplete.AddressAutoCompleteItems
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion
import address.network.AddressApi
import address.network.AddressNetworkDataSource
import app.address.FetchAddressForCoordinatesUseCaseImpl
import app.address2.FetchAddressSuggestionsUseCaseImpl
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking.network.BookingApi
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking2.InMemoryBookingRepository
import app.config2.ConfigHolder
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.domain.address.DomainCoordinates
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.core.ApiClient
import app.locale.api.LocaleAwareApi
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.recents2.RecentsApi
import app.recents2.RecentsNetworkDataSource
import app.result.Outcome
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.PlacesArea
import backend.jsonOf
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import domain.location.fetch.EmptyLocationFetcher
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import saveaddress.SaveNotPlacedCurrentBookingPickupAddressUseCase

/** The address search: autocomplete from the backend, recents, picking a suggestion, reverse geocoding. */
@RunWith(RobolectricTestRunner::class)
class DefaultAddressAutoCompleteHelperTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh backend with no places
     * or bookings left over from another test.
     */
    private val backend = Backend().also { it.start() }
    /**
     * Signs in once, while the instance is being built; the access token is read from the sign-in
     * JSON and then added to every request sent below.
     */
    private val token = backend.area<AuthArea>().signIn("+447700900071")["access_token"].asString
    /**
     * The interceptor rebuilds each outgoing request with the Authorization header. The address,
     * recents, remote settings and booking clients all share this builder.
     */
    private val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    )
    /**
     * Shared by the helper, the reverse-geocoding use case and the view model's detail lookup, so
     * all of them search the same seeded places.
     */
    private val addresses = AddressNetworkDataSource(ApiClient(AddressApi::class.java, retrofit))

    /** The device gives no position, so the search is not biased to one. */
    private val noPosition = object : CurrentCoordinatesSource {
        // The fallbackAllowed argument is ignored; every call answers LocationDisabled.
        override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationDisabled
    }

    /**
     * Builds a new helper on each call. Its configuration combines local resources with the
     * backend's remote settings, so it has to be built after the backend is up.
     */
    private fun helper(): DefaultAddressAutoCompleteHelper {
        val app = RuntimeEnvironment.getApplication()
        val configuration = ConfigurationRepositoryImpl(
            ResourceProviderImpl(app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java, retrofit))),
        )
        // Arguments in order: the application, the suggestions use case, null, the recents holder
        // and the configuration.
        return DefaultAddressAutoCompleteHelper(
            app,
            FetchAddressSuggestionsUseCaseImpl(addresses, noPosition, EmptyLocationFetcher()),
            null,
            ConfigHolder(RecentsNetworkDataSource(ApiClient(RecentsApi::class.java, retrofit))),
            configuration,
        )
    }

    @After
    fun stop() = backend.stop()

    /**
     * A Result.ErrorResult makes this cast throw ClassCastException, so a failed fetch fails the
     * test instead of looking like an empty list.
     */
    private fun items(result: Result<AddressAutoCompleteItems>) = (result as Result.SuccessResult).data.items

    @Test
    fun searchingSuggestsAddressesAndThePickedOneBecomesThePickup() = runBlocking {
        val places = backend.area<PlacesArea>()
        // The places are added before helper() is built, and each one is stored with its latitude
        // and longitude.
        places.addPlace("Harbour Street 4", 51.51, -0.11)
        places.addPlace("Harbour View 9", 51.52, -0.12)
        places.addPlace("Market Square 1", 51.53, -0.13)
        // Outside the configuration's country, to which the search is restricted.
        places.addPlace("Harbour Quay 2", 53.34, -6.26, country = "IE")
        val helper = helper()

        // Under three letters nothing is asked for.
        assertEquals(emptyList<Any>(), items(helper.fetchItems("ha", false)))
        // "harbour" matches three of the seeded places. Market Square 1 does not match, and the IE
        // place is left out, so two suggestions remain.
        val found = items(helper.fetchItems("harbour", false))
        // The suggestions header is the first row, and the suggestion rows follow it.
        assertEquals(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.SUGGESTIONS), found[0])
        // If any row after the header is not an AddressAutoCompleteSuggestion, this cast throws.
        val suggestions = found.drop(1).map { it as AddressAutoCompleteSuggestion }
        assertEquals(listOf("Harbour Street 4", "Harbour View 9"), suggestions.map { it.address.description })

        // The passenger picks the second one: its details are fetched and it becomes the pickup.
        val picked = (LocaleAwareApi(addresses).fetchWithLocale(suggestions[1].id) as Result.SuccessResult<*>).data as DomainAddress
        // The store is given an empty Booking2 first, so there is a current booking for the pickup
        // to be written into.
        val store = InMemoryBookingRepository().apply { process(Booking2()) }
        val current = FetchCurrentInMemoryBookingUseCaseImpl(store)
        // On success, save gives Outcome.Empty rather than a value.
        assertEquals(Outcome.Empty, SaveNotPlacedCurrentBookingPickupAddressUseCase(current, CurrentBookingHolder(store)).save(picked))
        val pickup = (store.currentState() as Result.SuccessResult).data.pickupAddress!!
        assertEquals("Harbour View 9", pickup.description)
        // A delta of 0.0 means the saved latitude must be exactly the one the place was seeded
        // with.
        assertEquals(51.52, pickup.coordinates!!.latitude, 0.0)
    }

    /** A search made from the device's position is biased to it: the nearest places come first. */
    @Test
    fun aSearchFromThePositionListsTheNearestPlacesFirst() = runBlocking {
        backend.area<PlacesArea>().addPlace("Harbour Street 4", 51.51, -0.11)
        // The two places are about 0.09 degrees of latitude apart, so the position below sits
        // clearly closer to one of them.
        backend.area<PlacesArea>().addPlace("Harbour View 9", 51.60, -0.20)
        val atTheView = object : CurrentCoordinatesSource {
            // The position 51.601, -0.201 is about 0.001 degrees from Harbour View 9 on each axis,
            // and about 0.09 degrees from Harbour Street 4. This makes Harbour View 9 the nearest
            // place.
            override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) =
                LocationState.Coordinates(DomainCoordinates(51.601, -0.201), isApproximate = false)
        }
        // Calls the suggestions use case directly with the country "GB" and does not go through
        // the helper.
        val found = FetchAddressSuggestionsUseCaseImpl(addresses, atTheView, EmptyLocationFetcher()).fetchAddressSuggestions("harbour", "GB")
        assertEquals(listOf("Harbour View 9", "Harbour Street 4"), (found as Result.SuccessResult).data.suggestions.map { it.address.description })
    }

    @Test
    fun anEmptySearchShowsTheRecentAddresses() = runBlocking {
        // Registers the offer so that the booking request naming offer-1 is accepted.
        backend.area<BookingArea>().offers["offer-1"] = jsonOf("id" to "offer-1", "name" to "Standard")
        // Creating a booking through the booking API is what gives the account its recent
        // addresses, the origin and the destination.
        StandardCreateBookingNetworkDataSource(ApiClient(BookingApi::class.java, retrofit)).requestBooking(
            CreateUpdateBookingRequestBody(offerId = "offer-1", origin = BookingLocation(51.5, -0.1, "Home street 1"),
                destination = BookingLocation(51.6, -0.2, "Office road 2"))
        )
        // An empty query lists the recents; a query of one or two letters instead gives an empty
        // list.
        val found = items(helper().fetchItems("", false))
        assertEquals(AddressAutoCompleteHeader(type = AddressAutoCompleteHeaderType.RECENT_SEARCH), found[0])
        // The destination comes before the origin.
        assertEquals(listOf("Office road 2", "Home street 1"),
            found.drop(1).map { (it as AddressAutoCompleteRecent).recent.address.description })
    }

    @Test
    fun aFailedSearchIsAnError() = runBlocking {
        // The outage flag is set before the helper is built, so the failing search must come back
        // as an ErrorResult rather than throw.
        backend.outage = true
        assertTrue(helper().fetchItems("harbour", false) is Result.ErrorResult)
    }

    @Test
    fun aMapPositionGivesTheNearestAddress() = runBlocking {
        val places = backend.area<PlacesArea>()
        val reverse = FetchAddressForCoordinatesUseCaseImpl(addresses)
        // With no places seeded, the reverse lookup is an error and not an empty address.
        assertTrue(reverse.fetchAddress(51.5, -0.1) is Result.ErrorResult)
        places.addPlace("Far Lane 3", 52.0, 0.5)
        // Near Road 7 lies 0.001 degrees from the point on each axis, while Far Lane 3 lies 0.5
        // and 0.6 degrees away.
        places.addPlace("Near Road 7", 51.501, -0.101)
        assertEquals("Near Road 7", (reverse.fetchAddress(51.5, -0.1) as Result.SuccessResult).data.description)
    }

    /** Runs the main looper until [found] gives a value; the view model works on the IO dispatcher. */
    private fun <T : Any> await(found: () -> T?): T {
        // The loop gives up after 250 rounds of about 20 ms each, roughly five seconds plus the
        // time spent idling the looper.
        repeat(250) {
            // Runs the tasks posted to the main looper, so values posted from other threads reach
            // the state holders before found() checks them.
            shadowOf(Looper.getMainLooper()).idle()
            // This is a non-local return out of await, taken as soon as found() gives a value that
            // is not null.
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theDeliveryDestinationSearchSavesThePickedSuggestionAndCloses() {
        backend.area<PlacesArea>().addPlace("Harbour Street 4", 51.51, -0.11)
        val app = RuntimeEnvironment.getApplication()
        val store = InMemoryBookingRepository().apply { process(Booking2()) }
        var cleared = false
        // A dynamic proxy stands in for BookingScreen. Every method call returns null, and a call
        // to clearForm marks the form as cleared.
        val bookingScreen = Proxy.newProxyInstance(BookingScreen::class.java.classLoader, arrayOf(BookingScreen::class.java)) { _, method, _ ->
            if (method.name == "clearForm") cleared = true
            null
        } as BookingScreen
        // The view model writes the destination through the same in-memory store, so the test can
        // read the saved address back from that store.
        val viewModel = SearchDeliveryDestinationAddressViewModel(
            app, helper(), LocaleAwareApi(addresses), SwitchableBookingFunctionRef(bookingScreen, 1),
            ChangeHandler(1, null, FavouritesScreen::class.java, "handleResult", "", 0),
            FavouriteSaveHandler(1, null, FavouritesScreen::class.java, "removeFavourite", "", 0),
            Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(app))),
            SaveNotPlacedCurrentBookingDestinationAddressUseCase(FetchCurrentInMemoryBookingUseCaseImpl(store), CurrentBookingHolder(store)),
        )
        // The field state only appears after onStart, so it is awaited before any text is typed.
        viewModel.onStart()
        val field = await { viewModel.fieldState.value }
        // Feeds the text exactly as a text field edit would.
        field.onTextChanged!!(TextFieldValue("harbour"))
        // takeIf makes found() give null until at least one AddressItem has arrived, which keeps
        // await looping.
        val rows = await { viewModel.suggestionsState.value?.filterIsInstance<AddressItem>()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Harbour Street 4"), rows.map { it.cellItem.title })

        rows[0].cellItem.onClick!!()
        // takeIf gives null while cleared is false, so await waits until the proxy has seen
        // clearForm.
        await { cleared.takeIf { it } }
        val destination = (store.currentState() as Result.SuccessResult).data.destinationAddress!!
        assertEquals("Harbour Street 4", destination.description)
        // The query text is replaced by the picked suggestion's description.
        assertEquals("Harbour Street 4", viewModel.queryState.value.text)
    }
}
