/*
 * Assembles the payment stack by hand over a backend started for each test. An authenticated
 * Retrofit builder feeds the remote settings and payment APIs. The configuration and a payment
 * flow without Google Pay feed the repository, and one preferences object backs both the selection
 * store and the selector that the fetch and delete use cases read. Cards are added by asking the
 * repository for a setup secret and having the backend's payment area complete it, which returns
 * the new card's id. The view model tests drive screens and then poll with waitFor, idling the
 * main looper between tries, because their results arrive later.
 */
package payment

import activitytracking.ActivityContextHolder
import android.app.Application
import app.booking.StripeLoggingHelper
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.core.ApiClient
import app.creditcard.SelectDefaultCreditCardIfNecessaryUseCaseImpl
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.parcel.CashMethod
import app.payment.SelectedPaymentMethodStore
import app.payment2.PaymentMethodSelector
import app.result.Outcome
import app.result.Result
import app.booking.paymentmethod.PaymentMethodSaver
import app.injection.AppComponent
import app.dialog.events.CardDeletionConfirmationEvent
import app.payment.presentation.CreditCardActionsViewModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.paymentmethodlist.PaymentMethodListBookingViewModel
import app.tormenix.TormenixPaymentReader
import com.belronex.passengerapp.PassengerAppApplication
import app.user.profile.FetchUserProfileUseCaseImpl
import app.work.CashSupportChecker
import backend.AuthArea
import backend.Backend
import backend.ConfigArea
import backend.PaymentArea
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment3.GooglePayDataSource
import payment3.PaymentDependencies
import payment3.PaymentFlow
import payment3.PaymentMethodApi
import payment3.PaymentMethodV2Api
import payment3.PaymentNetworkDataSource
import payment4.PaymentRepository
import paymentlauncher.StripeConfig
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.prefs.ApplicationPreferences

/**
 * The payment methods a passenger sees, chooses and removes, from the backend replacement through
 * the repository and the use cases: the rules of the listed order, the selection and its fallback,
 * and what a failed call gives.
 */
@RunWith(RobolectricTestRunner::class)
class FetchPaymentMethodsUseCaseImplTest {
    private val backend = Backend()
    private lateinit var repository: PaymentRepository
    private lateinit var useCase: FetchPaymentMethodsUseCaseImpl
    private lateinit var selector: PaymentMethodSelector
    private lateinit var delete: DeletePaymentMethodUseCaseImpl
    private lateinit var provider: String
    private lateinit var configuration: ConfigurationRepositoryImpl

    @Before
    fun setUp() = runBlocking {
        backend.start()
        val app = RuntimeEnvironment.getApplication() as Application
        // The interceptor adds this token to every request, so every API built from this Retrofit
        // builder calls as that passenger.
        val token = backend.area<AuthArea>().signIn("+447700900003")["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create())
        configuration = ConfigurationRepositoryImpl(
            ResourceProviderImpl(app),
            RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java, retrofit))),
        )
        // No activity is running here, so Google Pay has no client and is never offered.
        val noActivity = object : ActivityContextHolder, Application.ActivityLifecycleCallbacks by NoCallbacks {
            override fun getCurrentActivity() = null
            override fun getContextWrapper() = null
            override fun getApplication() = app
        }
        // The logging helper's profile source is NoProfiles, so it needs no profile endpoint on
        // the backend.
        val dependencies = PaymentDependencies(noActivity, StripeConfig(), StripeLoggingHelper(FetchUserProfileUseCaseImpl(NoProfiles)))
        val flow = PaymentFlow(configuration, GooglePayDataSource(noActivity, false), dependencies)
        repository = PaymentRepository(
            configuration,
            PaymentNetworkDataSource(ApiClient(PaymentMethodApi::class.java, retrofit), ApiClient(PaymentMethodV2Api::class.java, retrofit)),
            flow,
            dependencies,
        )
        // The store and the selector share this one preferences object. A choice written through
        // the selector is therefore what the next fetch reports, as the tests show.
        val preferences = ApplicationPreferences(app, "payments.test")
        val store = SelectedPaymentMethodStore(preferences)
        selector = PaymentMethodSelector(preferences)
        // The selection lookup is built as a chain, each layer wrapping the previous: the store's
        // id lookup, then the cash-supported fallback, then the current-method fallback.
        val selected = FetchCurrentPaymentMethodForSelectedIdUseCase(store, CashSupportChecker(flow), repository)
        useCase = FetchPaymentMethodsUseCaseImpl(
            repository,
            FetchCurrentPaymentMethodWithFallbackUseCase(configuration, store, FetchCashSupportedPaymentMethodWithFallbackUseCase(selected, configuration)),
            configuration,
        )
        // Deletion gets the same store and selector plus a default-card use case over the same
        // repository. The removal test relies on this when the removed card was the chosen one.
        delete = DeletePaymentMethodUseCaseImpl(repository, store, selector, SelectDefaultCreditCardIfNecessaryUseCaseImpl(repository, store, selector))
        provider = repository.getPaymentProviderName()!!
    }

    @After
    fun tearDown() = backend.stop()

    /** A card the passenger added: the setup the app starts, which the processor completes. */
    private suspend fun addedCard(last4: String): String =
        backend.area<PaymentArea>().completeSetup(repository.getSetupIntentSecret()!!, last4)

    @Test
    fun cardsComeBeforeCashAndTheFirstIsSelectedUntilOneIsChosen() = runBlocking {
        val first = addedCard("4242")
        val second = addedCard("1881")

        val listed = (useCase.fetchPaymentMethods() as Result.SuccessResult).data
        assertEquals(listOf(first, second, "cash"), listed.items.map { it.id })
        assertEquals("4242", (listed.items[0] as DomainCard).last4)
        assertEquals(first, listed.selection?.id)

        // The choice is written through the selector alone, and the next fetch picks it up.
        selector.selectPaymentMethod(second)
        assertEquals(second, (useCase.fetchPaymentMethods() as Result.SuccessResult).data.selection?.id)

        selector.selectPaymentMethod("cash")
        assertTrue((useCase.fetchPaymentMethods() as Result.SuccessResult).data.selection is CashMethod)
    }

    @Test
    fun removingTheChosenCardLeavesItOutAndSelectsTheFirstRemaining() = runBlocking {
        val first = addedCard("4242")
        val second = addedCard("1881")
        selector.selectPaymentMethod(second)
        // Deletion takes the chosen method object from the fetch, not just its id.
        val chosen = (useCase.fetchPaymentMethods() as Result.SuccessResult).data.selection!!

        assertEquals(Outcome.Empty, delete.deletePaymentMethod(chosen))

        val listed = (useCase.fetchPaymentMethods() as Result.SuccessResult).data
        assertEquals(listOf(first, "cash"), listed.items.map { it.id })
        // After removal the selection falls to the first remaining card, even though nothing new
        // was chosen.
        assertEquals(first, listed.selection?.id)
        // Cash is not the passenger's to remove.
        assertTrue(delete.deletePaymentMethod(CashMethod()) is Outcome.Failure)
    }

    @Test
    fun withCashTurnedOffAChosenCashIsNeitherListedNorSelected() = runBlocking {
        // Cash is turned off in the backend's remote settings while a cash choice is still stored
        // afterwards. The test therefore checks that a stored choice is dropped, not that none was
        // ever made.
        backend.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings").addProperty("isCashEnabled", false)
        val card = addedCard("4242")
        selector.selectPaymentMethod("cash")

        // The wrapper takes the same use case and configuration. With cash off, the stored cash
        // choice yields a null selection instead of falling back to the card.
        val listed = (FetchPaymentMethodsWithoutCashUseCase(useCase, configuration).fetchPaymentMethods() as Result.SuccessResult).data
        assertEquals(listOf(card), listed.items.map { it.id })
        assertNull(listed.selection)
    }

    @Test
    fun aCardChosenOnTheListScreenBecomesTheSelection() = runBlocking {
        val first = addedCard("4242")
        val second = addedCard("1881")
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // The analytics tracker comes from the application's generated component, so the cast to
        // PassengerAppApplication needs that application under Robolectric. The empty lambdas and
        // the null fill arguments this test does not use.
        val viewModel = PaymentMethodListBookingViewModel(
            app, (app.generatedComponent() as AppComponent).createAnalyticsTracker(), FetchPaymentMethodsWithoutCashUseCase(useCase, configuration),
            PaymentMethodSaver(selector, configuration), delete, {}, {}, {}, configuration, null, TormenixPaymentReader(NoReader),
        )

        // onResume starts loading, and rows appear later, so waitFor polls until the list holds
        // payment method items.
        viewModel.onResume()
        val rows = waitFor { viewModel.uiState.value.paymentMethodList.filterIsInstance<PaymentMethodItemModel>().takeIf { it.isNotEmpty() } }
        // Filtering by cell id drops the cash row. That leaves the two cards in the order they
        // were added, with only the first marked selected.
        val cards = rows.filter { it.cellModel.id != "cash" }
        assertEquals(listOf(first, second), cards.map { it.cellModel.id })
        assertEquals(listOf(true, false), cards.map { it.isSelected })

        // Clicking the second card's row saves the choice; the test then waits until a fresh fetch
        // reports it as the selection.
        cards[1].cellModel.onClick!!.invoke()
        waitFor { second.takeIf { (useCase.fetchPaymentMethods() as Result.SuccessResult).data.selection?.id == it } }
        // Ending the runBlocking body with Unit keeps waitFor's value from becoming the test
        // method's return type, which JUnit requires to be void.
        Unit
    }

    @Test
    fun aCardIsDeletedFromItsActionsSheetOnlyOnceConfirmed() = runBlocking {
        val first = addedCard("4242")
        val second = addedCard("1881")
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val sheet = CreditCardActionsViewModel(app, {}, delete, (app.generatedComponent() as AppComponent).createAnalyticsTracker())
        // The sheet is given the second card as the card its actions apply to.
        sheet.selectedCard = (useCase.fetchPaymentMethods() as Result.SuccessResult).data.items.first { it.id == second } as DomainCard
        suspend fun listed() = (useCase.fetchPaymentMethods() as Result.SuccessResult).data.items.map { it.id }

        sheet.onStart()
        // The started sheet offers exactly one item, and singleOrNull keeps waitFor trying until
        // it does. Clicking that item only raises a confirmation event.
        waitFor { sheet.items.value?.singleOrNull() }.onClick()
        // consume() takes the event, and as? turns any other event type into null, so waitFor
        // keeps trying.
        val confirmation = waitFor { sheet.snackbarEvents.value?.consume() as? CardDeletionConfirmationEvent }
        // The click alone removes nothing.
        assertEquals(listOf(first, second, "cash"), listed())

        // Confirming starts the deletion, and its effect shows up later, so the listing is polled
        // until the second card is gone.
        confirmation.positiveAction()
        waitFor { listed().takeIf { it == listOf(first, "cash") } }
        Unit
    }

    /**
     * Polls value until it gives a non-null result, for at most 20 seconds. Each try first runs
     * the tasks due on Robolectric's main looper so that posted view model work can happen, then
     * sleeps 20 ms if the result was null. It blocks the calling thread in its own runBlocking,
     * checks the deadline before each try, and throws an AssertionError if the deadline passes
     * with no result.
     */
    private fun <T> waitFor(value: suspend () -> T?): T = runBlocking {
        val deadline = System.currentTimeMillis() + 20_000
        var found: T? = null
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            found = value()
            if (found == null) Thread.sleep(20)
        }
        found ?: throw AssertionError("not reached in time")
    }

    @Test
    fun aBackendThatIsDownGivesAnErrorNotAList() = runBlocking {
        addedCard("4242")
        // With the backend in outage, the use case gives an ErrorResult with this message instead
        // of the card added just before.
        backend.outage = true
        val result = useCase.fetchPaymentMethods() as Result.ErrorResult
        assertEquals("Unable to fetch payment methods", result.error?.message)
    }

    /** A fetch cancelled on its way (the onboarding step's second fetch cancels its first) ends there, giving its caller no error. */
    @Test
    fun aFetchCancelledOnItsWayGivesNoError() = runBlocking {
        var fetched: Result<*>? = null
        // UNDISPATCHED runs the fetch at once on this thread until it first suspends, so
        // cancelAndJoin cancels it mid-call. If fetched stays null, the fetch never returned a
        // Result.
        launch(start = CoroutineStart.UNDISPATCHED) { fetched = useCase.fetchPaymentMethods() }.cancelAndJoin()
        assertNull(fetched)
    }

    /**
     * Empty lifecycle callbacks that the activity holder delegates to, so the anonymous holder has
     * to write none of them.
     */
    private object NoCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
        override fun onActivityStarted(activity: android.app.Activity) {}
        override fun onActivityResumed(activity: android.app.Activity) {}
        override fun onActivityPaused(activity: android.app.Activity) {}
        override fun onActivityStopped(activity: android.app.Activity) {}
        override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
        override fun onActivityDestroyed(activity: android.app.Activity) {}
    }

    /**
     * A reader that answers every card number with Outcome.Empty.
     */
    private object NoReader : PaymentReader {
        override suspend fun read(cardNumber: String) = Outcome.Empty
    }

    /**
     * Every profile read gives an ErrorResult built with null, and verification and updates return
     * Outcome.Empty without doing anything.
     */
    private object NoProfiles : repository.user.UserProfileRepository {
        override suspend fun getUserProfile(forceRefresh: Boolean) = Result.ErrorResult(null)
        override suspend fun verifyEmail(code: String) = Outcome.Empty
        override suspend fun updateUserProfile(domainUser: domain.user.DomainUser, token: String?) = Outcome.Empty
    }
}
