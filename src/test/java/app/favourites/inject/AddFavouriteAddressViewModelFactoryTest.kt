/*
 * Builds the add-favourite address view model factory by hand, with real address, recents and
 * remote-settings clients aimed at a Backend. It also uses a fake activity holder whose launch
 * intent carries the navigation params, which decide the favourite type. A test starts the view
 * model and waits for its header. The first test also types a query, resumes so suggestions load,
 * and clicks the single suggested address. The completion callback stores the type and address it
 * receives in chosen, which the test then checks. waitFor idles Robolectric's main looper between
 * polls, so work posted to the main thread runs while the test thread waits.
 */
package app.favourites.inject

import activitytracking.ActivityContextHolder
import address.network.AddressApi
import address.network.AddressNetworkDataSource
import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.address2.FetchAddressSuggestionsUseCaseImpl
import app.booking.settings.BookingSettings
import app.config2.ConfigHolder
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.core.ApiClient
import app.locale.api.LocaleAwareApi
import app.location.AddressItem
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.navigation5.NavigationParamsProvider
import app.recents2.RecentsApi
import app.recents2.RecentsNetworkDataSource
import backend.AuthArea
import backend.Backend
import backend.PlacesArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import domain.location.fetch.EmptyLocationFetcher
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import intent.ActivityHolder
import intent.IntentDataReader
import navigation.NavigationParams
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The add-favourite flow's address step: the type comes from the flow's navigation params, an address is searched and picked, and the flow gets both. */
@RunWith(RobolectricTestRunner::class)
class AddFavouriteAddressViewModelFactoryTest {

    /**
     * The backend is started as the object is built, because the token and retrofit initialisers
     * below use it. Kotlin runs property initialisers in declaration order, so this line must stay
     * above them.
     */
    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 seconds, every 20 ms. If the condition still fails after that, check
     * throws "timed out".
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
     * Signs in directly through AuthArea and keeps the access_token from the JSON reply.
     */
    private val token = backend.area<AuthArea>().signIn("+447700900081")["access_token"].asString
    /**
     * An interceptor adds the Bearer header with that token to every request these clients make.
     */
    private val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    )
    /**
     * Stays null until the flow's completion lambda runs, which is why the tests wait on it.
     */
    private var chosen: Pair<DomainFavouriteType, DomainAddress>? = null

    /** The flow's current activity, started with the given navigation params (none: a plain start). */
    private fun holder(params: NavigationParams?): ActivityContextHolder {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppCompatActivity::class.java)
        // With null params no extra is added, which is the plain start checked by the second test.
        params?.let { intent.putExtra("EXTRA_NAVIGATION_PARAMS", it as android.os.Parcelable) }
        // The activity is only built, not taken through its lifecycle; the holder simply hands it
        // out.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).get()
        // Only the three getters matter here; every lifecycle callback is a no-op.
        return object : ActivityContextHolder {
            override fun getCurrentActivity() = activity
            override fun getContextWrapper() = activity
            override fun getApplication(): Application = activity.application
            override fun onActivityCreated(a: Activity, b: Bundle?) = Unit
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) = Unit
            override fun onActivityDestroyed(a: Activity) = Unit
        }
    }

    private fun viewModel(params: NavigationParams?): AddFavouriteAddressViewModelFactory {
        val app = RuntimeEnvironment.getApplication()
        val addresses = AddressNetworkDataSource(ApiClient(AddressApi::class.java, retrofit))
        // Always reports location as disabled, so suggestions never depend on the device's
        // position.
        val noPosition = object : CurrentCoordinatesSource {
            override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationDisabled
        }
        val configuration = ConfigurationRepositoryImpl(
            ResourceProviderImpl(app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java, retrofit))),
        )
        val helper = DefaultAddressAutoCompleteHelper(app, FetchAddressSuggestionsUseCaseImpl(addresses, noPosition, EmptyLocationFetcher()),
            null, ConfigHolder(RecentsNetworkDataSource(ApiClient(RecentsApi::class.java, retrofit))), configuration)
        val holder = holder(params)
        val analytics = object : Analytics { override suspend fun track(event: AnalyticsEvent) = Unit }
        // The trailing lambda is the flow's completion callback: it records the type and address
        // it is given.
        return AddFavouriteAddressViewModelFactory(app, NavigationParamsProvider(BookingSettings(IntentDataReader(holder), ActivityHolder(holder))),
            helper, LocaleAwareApi(addresses), {}, analytics) { type, address -> chosen = type to address }
    }

    @Test
    fun theAddressPickedForAWorkFavouriteGoesToTheFlowWithItsType() {
        // The place is added before the search, so the "dock" query can match it.
        backend.area<PlacesArea>().addPlace("Dock Road 12", 51.50, -0.05)
        val viewModel = viewModel(NavigationParams.CreateFavourite(DomainFavouriteType.WORK))

        viewModel.onStart(null)
        waitFor { viewModel.headerState.value != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ada_favourites_add_work), viewModel.headerState.value!!.title)
        // The query text is set before onResume, and suggestions are awaited only after it.
        viewModel.queryState.value = viewModel.queryState.value.copy(text = "dock")
        viewModel.onResume()
        // Suggestions can include items that are not addresses, so the wait is for an AddressItem
        // in particular.
        waitFor { viewModel.suggestionsState.value.orEmpty().any { it is AddressItem } }
        // single() fails if the query matched more than one address.
        viewModel.suggestionsState.value!!.filterIsInstance<AddressItem>().single().cellItem.onClick!!()

        waitFor { chosen != null }
        assertEquals(DomainFavouriteType.WORK, chosen!!.first)
        assertEquals("Dock Road 12", chosen!!.second.description)
        assertEquals(51.50, chosen!!.second.coordinates!!.latitude, 0.0)
    }

    @Test
    fun withoutNavigationParamsTheFavouriteIsACustomOne() {
        val viewModel = viewModel(null)

        viewModel.onStart(null)
        waitFor { viewModel.headerState.value != null }

        // With no navigation params, the type falls back to CUSTOM and the header uses the custom
        // title.
        assertEquals(DomainFavouriteType.CUSTOM, viewModel.favouriteType)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ada_favourites_add_custom), viewModel.headerState.value!!.title)
    }
}
