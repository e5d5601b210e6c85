package app.booking

import activitytracking.ActivityContextHolder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.booking.current.CurrentBookingHolder
import app.booking3.CreateBookingUseCaseImpl
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl
import app.domain.bookingvalidation.CompositeBookingValidationRule
import app.domain.bookingvalidation.PaymentMethodMissingRule
import app.fare3.InMemoryFareRepository
import app.lanvitor.FetchDefaultTipUseCase
import app.result.Outcome
import app.tipping.DomainUserSettings
import app.user.profile.FetchUserProfileUseCaseImpl
import app.usersettings.UserSettingsRepository
import booking.ClearBookingIdUseCase
import payment3.GooglePayDataSource
import payment3.PaymentDependencies
import payment3.PaymentFlow
import payment3.PaymentMethodApi
import payment3.PaymentMethodV2Api
import payment3.PaymentNetworkDataSource
import payment4.PaymentRepository
import paymentlauncher.StripeConfig
import app.booking.factory.toBookingRequest
import app.booking.pickup.FetchDeliveryFleetsUseCase
import app.booking3.LocalizedBookingUseCase
import app.offer.FetchAndSaveOfferUseCase
import app.result.Result
import booking.update.UpdateAndConfirmCurrentBookingUseCase
import offers.datasource.OfferApi
import offers.datasource.OfferNetworkDataSource
import zenvavel.SaveNotPlacedZenvaVelUseCase
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking2.InMemoryBookingRepository
import app.booking4.BookingRepository
import app.core.ApiClient
import app.domain.address.DomainCoordinates
import app.tormetor.ElnoViaNetworkDataSource
import backend.AuthArea
import backend.Backend
import com.belronex.core.domain.model.address.DomainAddress
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The booking's pieces as the graph joins them, signed in as one passenger on a fresh
 * backend replacement (or as another passenger on [shared]): API clients, the booking repository
 * and the current booking store.
 */
class BookingBackend(login: String = "ana", shared: Backend? = null) {
    val backend = shared ?: Backend().also { it.start() }
    private val token = backend.area<AuthArea>().signIn(login)["access_token"].asString
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }.build()

    fun <T : Any> client(service: Class<T>) =
        ApiClient(service, Retrofit.Builder().client(http).addConverterFactory(GsonConverterFactory.create()))

    private val bookingApi = client(BookingApi::class.java)
    /** The current booking, held once as the app's graph holds it: the repository reads it too. */
    val store = InMemoryBookingRepository()
    val repository = BookingRepository(
        StandardCreateBookingNetworkDataSource(bookingApi),
        UpdateBookingNetworkDataSource(bookingApi),
        ManageBookingNetworkDataSource(bookingApi),
        ElnoViaNetworkDataSource(client(app.tormetor.BookingApi::class.java)),
        store,
    )
    val holder = CurrentBookingHolder(store)
    val inMemory = FetchCurrentInMemoryBookingUseCaseImpl(store)

    /** A booking being made from one street to another in London, stored as the current one. */
    fun startBooking(): Booking2 = Booking2(
        pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)),
        destinationAddress = DomainAddress(description = "Destination road 2", coordinates = DomainCoordinates(51.52, -0.10)),
    ).also { store.save(it) }

    val offers = OfferNetworkDataSource(client(OfferApi::class.java))

    /** Fetches the offers for the current booking and saves the first one on it. */
    suspend fun chooseOffer(): domain.result.Result =
        FetchAndSaveOfferUseCase(FetchDeliveryFleetsUseCase(inMemory, offers), SaveNotPlacedZenvaVelUseCase(inMemory, holder)).fetchOffer()

    /** Requests the current booking on the server, then stores it with its id and confirms it. */
    suspend fun requestAndConfirm(booking: Booking2): Result<*> {
        val requested = repository.requestBooking(toBookingRequest(booking, null)) as Result.Success
        booking.id = requested.data.bookingId
        return UpdateAndConfirmCurrentBookingUseCase(holder, LocalizedBookingUseCase(inMemory, repository, holder))
            .updateBookingInMemoryAndConfirm(booking)
    }

    /** A booking made, given an offer and confirmed, as the offer screen places it. */
    suspend fun placeBooking(change: Booking2.() -> Unit = {}): Booking2 {
        startBooking()
        chooseOffer()
        val booking = (store.currentState() as Result.Success).data.apply(change)
        return (requestAndConfirm(booking) as Result.Success).data as Booking2
    }

    /** The app's remote settings, read from this backend. */
    fun configuration(application: Application) = ConfigurationRepositoryImpl(
        ResourceProviderImpl(application),
        RemoteSettingsSource(RemoteSettingsDataSourceImpl(client(RemoteSettingsApi::class.java))),
    )

    /** The app's current screen as the activity tracker hands it on: [current], or none. */
    fun screens(application: Application, current: AppCompatActivity?) = object : ActivityContextHolder {
        override fun getCurrentActivity() = current
        override fun getContextWrapper() = null
        override fun getApplication() = application
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** The payment repository and Google Pay flow, with no activity running (so no Google Pay client). */
    fun payments(application: Application): Pair<PaymentRepository, PaymentFlow> {
        val configuration = configuration(application)
        val noActivity = screens(application, null)
        val dependencies = PaymentDependencies(noActivity, StripeConfig(), StripeLoggingHelper(FetchUserProfileUseCaseImpl(NoProfiles)))
        val googlePay = PaymentFlow(configuration, GooglePayDataSource(noActivity, false), dependencies)
        val repository = PaymentRepository(
            configuration,
            PaymentNetworkDataSource(client(PaymentMethodApi::class.java), client(PaymentMethodV2Api::class.java)),
            googlePay,
            dependencies,
        )
        return repository to googlePay
    }

    /** The booking request as the graph builds it. */
    fun bookingRequests(application: Application) =
        GetBookingRequestUseCaseImpl(FetchDefaultTipUseCase(NoSettings), payments(application).first, ::toBookingRequest)

    val confirm get() = UpdateAndConfirmCurrentBookingUseCase(holder, LocalizedBookingUseCase(inMemory, repository, holder))

    /** The use case that checks, requests and confirms the current booking, as the offer screen calls it. */
    fun createBooking(application: Application) = CreateBookingUseCaseImpl(
        inMemory,
        CompositeBookingValidationRule(listOf(PaymentMethodMissingRule())),
        bookingRequests(application),
        holder,
        confirm,
        ClearBookingIdUseCase(store),
        repository,
        payments(application).second,
        InMemoryFareRepository(),
    )

    private object NoSettings : UserSettingsRepository {
        override suspend fun getUserSettings(forceRefresh: Boolean): Result<DomainUserSettings> = Result.ErrorResult(null)
        override suspend fun updateUserSettings(userSettings: DomainUserSettings): Result<Unit> = Result.ErrorResult(null)
    }

    private object NoProfiles : repository.user.UserProfileRepository {
        override suspend fun getUserProfile(forceRefresh: Boolean) = Result.ErrorResult(null)
        override suspend fun verifyEmail(code: String) = Outcome.Empty
        override suspend fun updateUserProfile(domainUser: domain.user.DomainUser, token: String?) = Outcome.Empty
    }

    fun stop() {
        // The backend gives the base URL setting back to the one before it.
        backend.stop()
    }
}
