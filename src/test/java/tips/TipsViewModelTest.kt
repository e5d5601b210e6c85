/*
 * Runs `TipsViewModel` against a local backend, using real HTTP booking and settings sources and
 * an in-memory booking shared with the ride screen. `placeBookingWithTip` requests and confirms a
 * booking with a money tip of 1.0 and stores the server's copy in memory. The view model then
 * builds its tip options from that booking. Tapping an option sends a new tip through the booking
 * repository. `waitFor` idles the main looper while polling, so LiveData updates and main-thread
 * work run before each check.
 */
package tips

import android.app.Application
import android.os.Looper
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.domain.DomainBookingCreateRequest
import app.booking.model.TipItemType
import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking.tip2.UpdateBookingCurrencyTipUseCase
import app.booking.tip2.UpdateBookingPercentageTipUseCase
import app.booking2.InMemoryBookingRepository
import app.booking4.BookingRepository
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.core.ApiClient
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.result.Result
import app.tormetor.ElnoViaNetworkDataSource
import app.tormetor.BookingApi as ElnoViaApi
import app.usecase.tip.FetchElnoViaTipValuesUseCase
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quatebex.FetchQuateBexUseCase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tipcalculation.TipValueCalculator
import validation.RangeValidator

/** Tipping the driver of the ride: the tip options of the booking's kind, and a tapped option sent. */
@RunWith(RobolectricTestRunner::class)
class TipsViewModelTest {
    /**
     * Started as the test instance is built, and stopped after each test.
     */
    private val backend = Backend().also { it.start() }
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Shared by the repository and the view model's use cases, so the booking placed here is the
     * one the view model reads.
     */
    private val memory = InMemoryBookingRepository()

    @After
    fun stop() = backend.stop()

    /**
     * Signs in on first use and adds the token as a bearer header to every request made through
     * this builder.
     */
    private val retrofit: Retrofit.Builder by lazy {
        val token = backend.area<AuthArea>().signIn("+447700900004")["access_token"].asString
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        Retrofit.Builder().client(http).addConverterFactory(GsonConverterFactory.create())
    }

    /**
     * Lazy, so the first use signs in. The create, update and manage sources share one booking API
     * client.
     */
    private val repository by lazy {
        val bookingApi = ApiClient(BookingApi::class.java, retrofit)
        BookingRepository(
            StandardCreateBookingNetworkDataSource(bookingApi),
            UpdateBookingNetworkDataSource(bookingApi),
            ManageBookingNetworkDataSource(bookingApi),
            ElnoViaNetworkDataSource(ApiClient(ElnoViaApi::class.java, retrofit)),
            memory,
        )
    }

    /** A ride booked with a tip in money, held in memory as the ride screen holds it. */
    private fun placeBookingWithTip(): String = runBlocking {
        // The offer has to exist on the backend before a booking request can name it.
        backend.area<BookingArea>().offers["offer-1"] = jsonOf("id" to "offer-1", "name" to "Standard", "fleetId" to "fleet-1")
        // The booked tip is 1.0 in money, which the options below must show as selected.
        val body = CreateUpdateBookingRequestBody(
            offerId = "offer-1",
            origin = BookingLocation(51.50, -0.12, "Pickup street 1"),
            destination = BookingLocation(51.52, -0.10, "Destination road 2"),
            tip = MonetaryAmount(value = 1.0, base = MonetaryAmountBase.currency),
        )
        // The cast fails the test if the request returned an error.
        val requested = repository.requestBooking(DomainBookingCreateRequest(body)) as Result.SuccessResult
        repository.confirmBookingRequest(DomainBookingConfirmRequest(requested.data.bookingId), "en")
        // The ride screen holds the booking as the server gives it, tip included.
        memory.process((repository.getBooking(requested.data.bookingId, "en", null) as Result.SuccessResult).data)
        // The id is returned so the test can read the booking's tip back from the backend.
        requested.data.bookingId
    }

    private fun tipsViewModel(): TipsViewModel {
        // Reads the same in-memory booking that `placeBookingWithTip` stored.
        val inMemory = FetchCurrentInMemoryBookingUseCaseImpl(memory)
        val configuration = ConfigurationRepositoryImpl(
            ResourceProviderImpl(app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java, retrofit))),
        )
        // Both tip update use cases write through the same repository and in-memory booking.
        return TipsViewModel(
            app, FetchQuateBexUseCase(inMemory), FetchElnoViaTipValuesUseCase(inMemory, TipValueCalculator()),
            CurrencyTextFormatter(), SuffixFormatter(app),
            UpdateBookingPercentageTipUseCase(RangeValidator(app), repository, inMemory),
            UpdateBookingCurrencyTipUseCase(RangeValidator(app), repository, inMemory),
            {}, configuration,
        )
    }

    /**
     * Polls for up to 20 seconds, idling the main looper on each pass. It returns the first
     * non-null value, or throws an `AssertionError` naming `what`.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun aTappedTipOptionIsSentForTheRide() {
        val bookingId = placeBookingWithTip()
        val viewModel = tipsViewModel()

        // Resuming starts loading the tip options.
        viewModel.onResume()
        // Waits until the current tip has loaded before the options are read.
        waitFor("current tip") { viewModel.currentTip }
        val options = waitFor("tip options") { viewModel.tipOptionsLiveData.value }
        // The money presets of the booking's kind of tip, then another amount; the booked tip is one of them.
        assertEquals(listOf(TipItemType.TIP_VALUE, TipItemType.TIP_VALUE, TipItemType.TIP_VALUE, TipItemType.TIP_OTHER), options.map { it.type })
        // Only the first preset is selected; the booked 1.0 is that preset.
        assertEquals(listOf(true, false, false, false), options.map { it.isSelected })

        // Taps the third preset.
        options[2].onClick!!.invoke()

        // Ignores the booked 1.0 still on the server, and waits until the tip has changed.
        val sent = waitFor("tip on the server") { backend.area<BookingArea>().bookings[bookingId]?.getAsJsonObject("tip")?.takeIf { it["value"].asDouble != 1.0 } }
        // The third preset sends 5.0 in money.
        assertEquals(5.0, sent["value"].asDouble, 0.0)
        assertEquals("currency", sent["base"].asString)
    }
}
