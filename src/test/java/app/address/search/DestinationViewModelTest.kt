/*
 * Exercises the address screen's view model end to end. It runs against a local backend, over a
 * Retrofit client that sends a signed-in bearer token. viewModel seeds the in-memory booking
 * store, then builds the view model on network data sources and a location source that always
 * reports location disabled. Each test drives the input fields and suggestion rows, waits with
 * waitFor for asynchronous results, and checks the booking read back through held or the screen's
 * own state.
 */
package app.address.search

import address.network.AddressApi
import address.network.AddressNetworkDataSource
import android.os.Looper
import app.address2.FetchAddressSuggestionsUseCaseImpl
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking2.InMemoryBookingRepository
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.core.ApiClient
import app.domain.address.DomainCoordinates
import app.fields.CurrentLocationFieldType
import app.fields.SavedAddressFieldType
import app.config2.ConfigHolder
import app.recents2.RecentsApi
import app.recents2.RecentsNetworkDataSource
import app.booking.network.BookingApi
import app.booking.network.StandardCreateBookingNetworkDataSource
import backend.BookingArea
import backend.jsonOf
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import kotlinx.coroutines.runBlocking
import app.locale.api.LocaleAwareApi
import app.location.AddressItem
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.result.Result
import app.booking.NonBlankValidator
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.favourites.usecase.FetchFavouritesUseCase
import app.validation.ValueValidator
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import queue.IntMinHeap
import usecase.createfavourite.CreateFavouriteUseCaseImpl
import backend.AuthArea
import backend.Backend
import backend.PlacesArea
import com.belronex.core.domain.model.address.DomainAddress
import com.google.firebase.analytics.FirebaseAnalytics
import domain.location.fetch.EmptyLocationFetcher
import domain.usecase.analytics.Analytics
import analytics.AnalyticsDataSource
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The address screen: a destination searched and picked, a pickup picked from the recents; the booking held in memory gets them. */
@RunWith(RobolectricTestRunner::class)
class DestinationViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own backend; stop shuts it
     * down after the test.
     */
    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    /**
     * Polls the condition until it holds, idling the Robolectric main looper between checks so
     * posted work runs. It fails with "timed out" after 20 seconds. The 20 ms sleep lets
     * background network calls progress.
     */
    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!what()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Signs a user in at the backend once per instance; every request below carries this token.
     */
    private val token = backend.area<AuthArea>().signIn("+447700900072")["access_token"].asString
    /**
     * The builder is left unbuilt and handed to each ApiClient. The interceptor adds the Bearer
     * header to every request.
     */
    private val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    )
    /**
     * The one store is read by the view model's fetch use case and holder, and by held.
     */
    private val store = InMemoryBookingRepository()
    /**
     * Set by onCompleted; tests wait on it to know the screen has finished and saved.
     */
    private var completed = false

    /** The address screen's view model as the app makes it, on the backend's places and the booking held in memory. */
    private fun viewModel(held: Booking2, favourites: FetchFavouritesUseCase? = null,
        onFavouriteAction: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)? = null): DestinationViewModel {
        // The booking must be in the store before the view model is built, so the view model
        // starts from it.
        store.process(held)
        val app = RuntimeEnvironment.getApplication()
        val addresses = AddressNetworkDataSource(ApiClient(AddressApi::class.java, retrofit))
        // Always reports location disabled, so suggestions do not depend on a device position.
        val noPosition = object : CurrentCoordinatesSource {
            override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationDisabled
        }
        val configuration = ConfigurationRepositoryImpl(
            ResourceProviderImpl(app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java, retrofit))),
        )
        // Favourites may be null; only the favourites test passes a source. Recents come through
        // ConfigHolder from the backend's recents API.
        val helper = DefaultAddressAutoCompleteHelper(app, FetchAddressSuggestionsUseCaseImpl(addresses, noPosition, EmptyLocationFetcher()),
            favourites, ConfigHolder(RecentsNetworkDataSource(ApiClient(RecentsApi::class.java, retrofit))), configuration)
        // onConfirm and onDismiss do nothing; only onCompleted is observed.
        return DestinationViewModel(app, helper, LocaleAwareApi(addresses), FetchCurrentInMemoryBookingUseCaseImpl(store),
            CurrentBookingHolder(store), Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(app))), configuration,
            onCompleted = { completed = true }, onConfirm = {}, onDismiss = {}, onFavouriteAction = onFavouriteAction)
    }

    /**
     * The cast throws if the store holds no booking, which fails the test.
     */
    private fun held() = (store.currentState() as Result.SuccessResult).data

    /**
     * Waits until at least one AddressItem is listed; items of other types are dropped from the
     * result.
     */
    private fun rows(viewModel: DestinationViewModel): List<AddressItem> {
        waitFor { viewModel.suggestionItems.value.orEmpty().any { it is AddressItem } }
        return viewModel.suggestionItems.value!!.filterIsInstance<AddressItem>()
    }

    @Test
    fun aSearchedDestinationPickedFromTheListIsSavedOnTheBooking() {
        val places = backend.area<PlacesArea>()
        places.addPlace("Harbour Street 4", 51.51, -0.11)
        places.addPlace("Harbour View 9", 51.52, -0.12)
        // The pickup is set and the destination is empty.
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13))))

        // Opens the screen on the field that the later asserts treat as the destination; the
        // primary entry then shows the pickup.
        viewModel.showField(CurrentLocationFieldType)
        waitFor { viewModel.primaryEntry.value.inputFieldModel.value == "Market Square 1" }
        viewModel.secondaryEntry.value.inputFieldModel.onValueChange("harbour", CurrentLocationFieldType)
        val rows = rows(viewModel)
        // Both places match "harbour". The rows are expected in the order the places were added.
        assertEquals(listOf("Harbour Street 4", "Harbour View 9"), rows.map { it.cellItem.title })

        // Picks the second row, "Harbour View 9".
        rows[1].cellItem.onClick!!()
        waitFor { completed }
        assertEquals("Harbour View 9", held().destinationAddress!!.description)
        // The delta is 0.0, so the latitude must come through unchanged from the backend's place.
        assertEquals(51.52, held().destinationAddress!!.coordinates!!.latitude, 0.0)
    }

    @Test
    fun aSavedFavouritePickedForTheDestinationIsSavedOnTheBooking() {
        // The favourites come as the graph hands them to the address search (IntMinHeap over the favourites' repository).
        val favourites = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, retrofit))
        // The favourite is created at the backend before the view model exists, so it is there
        // when the list first loads.
        runBlocking {
            CreateFavouriteUseCaseImpl(favourites, ValueValidator(NonBlankValidator())).createFavourite(
                DomainAddress(description = "Gym Lane 3", coordinates = DomainCoordinates(51.54, -0.14)), DomainFavouriteType.CUSTOM, "Gym")
        }
        // Captures the favourite that the row's end icon hands to onFavouriteAction.
        var actionsFor: com.belronex.core.domain.model.favourites.DomainFavourite? = null
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13))),
            IntMinHeap(favourites)) { actionsFor = it }

        viewModel.showField(CurrentLocationFieldType)
        waitFor { viewModel.primaryEntry.value.inputFieldModel.value == "Market Square 1" }
        // The destination field cleared: the favourites are listed.
        viewModel.secondaryEntry.value.inputFieldModel.onClear!!()
        // The favourite's row is titled with its name, "Gym", not with its address.
        waitFor { viewModel.suggestionItems.value.orEmpty().filterIsInstance<AddressItem>().any { it.cellItem.title == "Gym" } }
        val gym = rows(viewModel).single { it.cellItem.title == "Gym" }
        // The row's action hands its favourite on (to the favourite actions, as the graphs bind it).
        gym.cellItem.endIcon!!.onClick!!()
        // The end icon passes the whole favourite, whose address is "Gym Lane 3".
        assertEquals("Gym Lane 3", actionsFor!!.address.description)
        gym.cellItem.onClick!!()
        waitFor { completed }
        // The destination takes the favourite's address description, not its name.
        assertEquals("Gym Lane 3", held().destinationAddress!!.description)
    }

    /** A field's clear icon clears that field, whichever field has the focus. */
    @Test
    fun theDestinationsClearIconClearsTheDestinationWhileThePickupHasTheFocus() {
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13)),
            destinationAddress = DomainAddress(description = "Station square", coordinates = DomainCoordinates(51.5, -0.1))))

        viewModel.showField(CurrentLocationFieldType)
        // Waits until the pickup field is tagged and the destination field shows the held
        // destination, so both fields have loaded.
        waitFor { viewModel.primaryEntry.value.inputFieldModel.tag == SavedAddressFieldType && viewModel.secondaryEntry.value.inputFieldModel.value == "Station square" }
        // Gives the focus to the pickup field before the destination is cleared.
        viewModel.primaryEntry.value.inputFieldModel.onFocusChange(true, SavedAddressFieldType)
        viewModel.secondaryEntry.value.inputFieldModel.onClear!!()
        // The check is made without waiting, so the clear must update currentAddress at once. Only
        // the destination is cleared and the pickup is kept.
        assertNull(viewModel.currentAddress.destinationAddress)
        assertEquals("Market Square 1", viewModel.currentAddress.pickupAddress!!.description)
    }

    /** With the route complete the toolbar shows Done, which saves the route and closes the search. */
    @Test
    fun doneOnACompleteRouteSavesItAndClosesTheSearch() {
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13)),
            destinationAddress = DomainAddress(description = "Station square", coordinates = DomainCoordinates(51.5, -0.1))))

        viewModel.showField(CurrentLocationFieldType)
        // The toolbar action becomes enabled once the route has both a pickup and a destination.
        waitFor { viewModel.uiState.value?.toolbarAction?.enabled == true }
        viewModel.uiState.value!!.toolbarAction!!.onClick()
        waitFor { completed }
        // The saved destination is the one already held, since Done saves the route as it stands.
        assertEquals("Station square", held().destinationAddress!!.description)
    }

    @Test
    fun aViasRemoveIconTakesItOffTheRouteFieldsAndTheBooking() {
        val via = DomainAddress(id = "via-1", description = "Bridge Road 7", coordinates = DomainCoordinates(51.515, -0.115))
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13)),
            waypoints = arrayListOf(via), destinationAddress = DomainAddress(description = "Station square", coordinates = DomainCoordinates(51.5, -0.1))))

        viewModel.showField(CurrentLocationFieldType)
        // The via appears as the only entry in entryListState; the pickup and destination are not
        // in that list.
        waitFor { viewModel.entryListState.value.singleOrNull()?.inputFieldModel?.value == "Bridge Road 7" }
        // The entry's action removes its via.
        viewModel.entryListState.value.single().action!!.onClick!!()
        waitFor { viewModel.entryListState.value.isEmpty() }
        // The waypoints list stays present but empty after the removal.
        assertEquals(0, viewModel.currentAddress.waypoints!!.size)
    }

    /** Typing in a via of a complete route starts no search, so the screen is not left in the loading state. */
    @Test
    fun typingInAViaOfACompleteRouteLeavesNoLoadingState() {
        val via = DomainAddress(id = "via-1", description = "Bridge Road 7", coordinates = DomainCoordinates(51.515, -0.115))
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13)),
            waypoints = arrayListOf(via), destinationAddress = DomainAddress(description = "Station square", coordinates = DomainCoordinates(51.5, -0.1))))

        viewModel.showField(CurrentLocationFieldType)
        // Waits for both the complete route, shown by the enabled toolbar action, and the single
        // via entry.
        waitFor { viewModel.uiState.value?.toolbarAction?.enabled == true && viewModel.entryListState.value.size == 1 }
        val field = viewModel.entryListState.value.single().inputFieldModel
        // The change is sent with the field's own tag.
        field.onValueChange("Bridge Road 7a", field.tag)
        // A single idle rather than waitFor checks the state right after the posted work has run.
        shadowOf(Looper.getMainLooper()).idle()
        // assertNotEquals(true) passes when stateError is false or null.
        assertNotEquals(true, viewModel.stateError.value)
    }

    /** A pickup picked with a via set and no destination yet moves the focus on, past the via, to the destination. */
    @Test
    fun aPickedPickupMovesTheFocusPastASetViaToTheEmptyDestination() {
        backend.area<PlacesArea>().addPlace("Harbour Street 4", 51.51, -0.11)
        val via = DomainAddress(id = "via-1", description = "Bridge Road 7", coordinates = DomainCoordinates(51.515, -0.115))
        // The route has a pickup and a via but no destination.
        val viewModel = viewModel(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13)),
            waypoints = arrayListOf(via)))

        viewModel.showField(SavedAddressFieldType)
        waitFor { viewModel.entryListState.value.singleOrNull()?.inputFieldModel?.value == "Bridge Road 7" &&
            viewModel.primaryEntry.value.inputFieldModel.tag == SavedAddressFieldType }
        // The pickup field takes the focus, then the typed text searches for the pickup.
        viewModel.primaryEntry.value.inputFieldModel.onFocusChange(true, SavedAddressFieldType)
        viewModel.primaryEntry.value.inputFieldModel.onValueChange("harbour", SavedAddressFieldType)
        rows(viewModel).single { it.cellItem.title == "Harbour Street 4" }.cellItem.onClick!!()
        waitFor { held().pickupAddress?.description == "Harbour Street 4" }
        // After the pick, the selected field is the one the other tests use for the destination,
        // skipping the via that is already set.
        assertEquals(CurrentLocationFieldType, viewModel.selectedFieldType)
    }

    @Test
    fun aRecentAddressPickedForThePickupIsSavedOnTheBooking() = runBlocking {
        // An offer must exist at the backend before a booking can be requested with its id.
        backend.area<BookingArea>().offers["offer-1"] = jsonOf("id" to "offer-1", "name" to "Standard")
        // Requests a booking through the network so that its origin and destination are at the
        // backend to be listed as recent addresses.
        StandardCreateBookingNetworkDataSource(ApiClient(BookingApi::class.java, retrofit)).requestBooking(
            CreateUpdateBookingRequestBody(offerId = "offer-1", origin = BookingLocation(51.5, -0.1, "Home street 1"),
                destination = BookingLocation(51.6, -0.2, "Office road 2")))
        // Only a destination is held, so the pickup field starts empty.
        val viewModel = viewModel(Booking2(destinationAddress = DomainAddress(description = "Station square", coordinates = DomainCoordinates(51.53, -0.13))))

        viewModel.showField(SavedAddressFieldType)
        // The pickup field is cleared: the recent addresses are listed.
        waitFor { viewModel.primaryEntry.value.inputFieldModel.tag == SavedAddressFieldType }
        viewModel.primaryEntry.value.inputFieldModel.onClear!!()
        val rows = rows(viewModel)
        // The destination of the requested booking is expected before its origin.
        assertEquals(listOf("Office road 2", "Home street 1"), rows.map { it.cellItem.title })

        rows[1].cellItem.onClick!!()
        waitFor { completed }
        assertEquals("Home street 1", held().pickupAddress!!.description)
        // Picking a pickup leaves the held destination as it was.
        assertEquals("Station square", held().destinationAddress!!.description)
    }
}
