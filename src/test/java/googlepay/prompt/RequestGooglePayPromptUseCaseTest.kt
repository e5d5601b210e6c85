package googlepay.prompt

import androidx.fragment.app.Fragment
import app.booking.domain.Booking2
import app.booking.offer.createOfferViewModel
import app.injection.AppComponent
import app.parcel.DomainCash
import app.parcel.DomainGooglePay
import app.parcel.PaymentMethod2
import app.result.Result
import backend.Backend
import backend.ConfigArea
import backend.runOffMain
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.google.android.gms.wallet.PaymentsStandIn
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offer screen's Google Pay prompt, as the graph hands it to the offer view model: offered
 * while Google Pay can pay and the booking pays otherwise, until the passenger has seen it.
 */
@RunWith(RobolectricTestRunner::class)
class RequestGooglePayPromptUseCaseTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    private val paymentSettings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")

    @Before
    fun googlePayReady() {
        paymentSettings.addProperty("isGooglePayEnabled", true)
        PaymentsStandIn.readyToPay(null)
    }

    @After
    fun close() {
        paymentSettings.addProperty("isGooglePayEnabled", false)
        paymentSettings.addProperty("isPaymentMethodPromptEnabled", true)
        PaymentsStandIn.reset()
        Sentry.close()
    }

    /** The prompt of the offer screen opened over the booking screen, for a booking paid by [payment]. */
    private fun promptFor(payment: PaymentMethod2): RequestGooglePayPromptUseCase {
        openBookingScreen()
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        graph.currentBookingRepositoryProvider.get().save(Booking2().also { it.paymentMethod = payment })
        return graph.createOfferViewModel(Fragment()).googlePayPromptUseCase as RequestGooglePayPromptUseCase
    }

    @Test
    fun aBookingPaidInCashIsOfferedGooglePayOnceSeen() {
        val prompt = promptFor(DomainCash())
        assertEquals(Result.SuccessResult(true), runOffMain { prompt.shouldShow() })

        runOffMain { prompt.process(true) }
        assertEquals(Result.SuccessResult(false), runOffMain { prompt.shouldShow() })
    }

    @Test
    fun aBookingAlreadyPaidWithGooglePayIsNotPromptedAndCountsAsSeen() {
        val prompt = promptFor(DomainGooglePay())
        assertEquals(Result.SuccessResult(false), runOffMain { prompt.shouldShow() })
        assertTrue(prompt.hasSeenPrompt())
    }

    @Test
    fun noPromptWhileGooglePayCannotPay() {
        PaymentsStandIn.reset()
        val prompt = promptFor(DomainCash())
        assertEquals(Result.SuccessResult(false), runOffMain { prompt.shouldShow() })
    }

    /** With the payment prompts turned off in the settings, Google Pay is not offered, and the prompt is not marked as seen. */
    @Test
    fun promptsTurnedOffInTheSettingsOfferNothing() {
        paymentSettings.addProperty("isPaymentMethodPromptEnabled", false)
        val prompt = promptFor(DomainGooglePay())
        assertEquals(Result.SuccessResult(false), runOffMain { prompt.shouldShow() })
        assertFalse(prompt.hasSeenPrompt())
    }
}
