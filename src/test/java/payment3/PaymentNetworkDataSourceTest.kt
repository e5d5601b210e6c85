/*
 * Calls the payment data source over real HTTP to a backend started for each test. The backend is
 * signed in by one phone number, whose token an OkHttp interceptor adds to each request. Both API
 * interfaces are built from the same Retrofit builder, so every call is made as that one
 * passenger. Results come back as Result or Outcome values, and the tests read their data or error
 * fields instead of catching exceptions.
 */
package payment3

import app.core.ApiClient
import app.result.Outcome
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.PaymentArea
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The payment calls go through ApiClient, Retrofit and OkHttp to the backend replacement: a card
 * setup, the card the processor saves for it, its listing and removal, and the error answers.
 */
class PaymentNetworkDataSourceTest {
    private val backend = Backend()
    private lateinit var dataSource: PaymentNetworkDataSource

    @Before
    fun setUp() {
        backend.start()
        val token = backend.area<AuthArea>().signIn("+447700900002")["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val retrofit = Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create())
        dataSource = PaymentNetworkDataSource(
            ApiClient(PaymentMethodApi::class.java, retrofit),
            ApiClient(PaymentMethodV2Api::class.java, retrofit),
        )
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aCompletedCardSetupIsListedAndCanBeRemoved() = runBlocking {
        // Setup returns a secret. The payment area later completes the setup from that secret and
        // returns the new card's id.
        val setup = dataSource.setupPaymentMethod(PaymentMethodRequestBody("stripe")) as Result.SuccessResult
        val secret = setup.data.secret!!
        // Nothing is listed until the processor completes the setup.
        assertEquals(emptyList<Any>(), (dataSource.getPaymentMethods("stripe") as Result.SuccessResult).data)

        val id = backend.area<PaymentArea>().completeSetup(secret, "4242")
        // single() also checks that exactly one method is listed after one completed setup.
        val card = (dataSource.getPaymentMethods("stripe") as Result.SuccessResult).data.single()
        assertEquals(id, card.id)
        assertEquals(PaymentMethodTypeV2.personalCard, card.paymentMethodType)
        assertEquals(PaymentAccountType.PERSONAL, card.ownerType)
        assertEquals("4242", card.stripePaymentMethod?.last4)

        // Deletion answers Outcome.Empty on success, and the card is gone from the next listing.
        assertEquals(Outcome.Empty, dataSource.deletePaymentMethod(id, PaymentMethodRequestBody("stripe")))
        assertEquals(emptyList<Any>(), (dataSource.getPaymentMethods("stripe") as Result.SuccessResult).data)
    }

    @Test
    fun failedCallsGiveErrorsNotExceptions() = runBlocking {
        val missing = dataSource.deletePaymentMethod("pm-unknown", PaymentMethodRequestBody("stripe"))
        // An unknown id comes back as a Failure whose error code is the backend's NOT_FOUND.
        assertEquals("NOT_FOUND", (missing as Outcome.Failure).error?.code)

        // A booking's payment that the processor did not authorise is refused.
        assertTrue(dataSource.confirmPayment("booking-unknown", "en") is Result.ErrorResult)

        // In outage the backend answers 503, which reaches the caller as the error's HTTP status.
        backend.outage = true
        assertEquals(503, (dataSource.getPaymentMethods("stripe") as Result.ErrorResult).error?.httpStatusCode)
        // With the backend stopped the request gets no answer, and the data source still returns
        // an ErrorResult.
        backend.stop()
        assertTrue(dataSource.setupPaymentMethod(PaymentMethodRequestBody("stripe")) is Result.ErrorResult)
    }
}
