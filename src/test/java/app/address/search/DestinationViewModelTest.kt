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
import app.locale.api.LocaleAwareApi
import app.location.AddressItem
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.result.Result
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Searching a destination on the address screen and picking it: the booking held in memory gets it. */
@RunWith(RobolectricTestRunner::class)
class DestinationViewModelTest {

    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSearchedDestinationPickedFromTheListIsSavedOnTheBooking() {
        val token = backend.area<AuthArea>().signIn("+447700900072")["access_token"].asString
        val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(
            OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build()
        )
        val places = backend.area<PlacesArea>()
        places.addPlace("Harbour Street 4", 51.51, -0.11)
        places.addPlace("Harbour View 9", 51.52, -0.12)
        val app = RuntimeEnvironment.getApplication()
        val addresses = AddressNetworkDataSource(ApiClient(AddressApi::class.java, retrofit))
        val noPosition = object : CurrentCoordinatesSource {
            override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationDisabled
        }
        val configuration = ConfigurationRepositoryImpl(
            ResourceProviderImpl(app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java, retrofit))),
        )
        val helper = DefaultAddressAutoCompleteHelper(app, FetchAddressSuggestionsUseCaseImpl(addresses, noPosition, EmptyLocationFetcher()),
            null, null, configuration)
        val store = InMemoryBookingRepository().apply {
            process(Booking2(pickupAddress = DomainAddress(description = "Market Square 1", coordinates = DomainCoordinates(51.53, -0.13))))
        }
        var completed = false
        val viewModel = DestinationViewModel(app, helper, LocaleAwareApi(addresses), FetchCurrentInMemoryBookingUseCaseImpl(store),
            CurrentBookingHolder(store), Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(app))), configuration,
            onCompleted = { completed = true }, onConfirm = {}, onDismiss = {}, onFavouriteAction = null)

        viewModel.showField(CurrentLocationFieldType)
        waitFor { viewModel.primaryEntry.value.inputFieldModel.subtitle == "Market Square 1" }
        viewModel.secondaryEntry.value.inputFieldModel.onValueChange("harbour", CurrentLocationFieldType)
        waitFor { viewModel.suggestionItems.value.orEmpty().any { it is AddressItem } }
        val rows = viewModel.suggestionItems.value!!.filterIsInstance<AddressItem>()
        assertEquals(listOf("Harbour Street 4", "Harbour View 9"), rows.map { it.cellItem.title })

        rows[1].cellItem.onClick!!()
        waitFor { completed }
        val destination = (store.currentState() as Result.SuccessResult).data.destinationAddress!!
        assertEquals("Harbour View 9", destination.description)
        assertEquals(51.52, destination.coordinates!!.latitude, 0.0)
    }
}
