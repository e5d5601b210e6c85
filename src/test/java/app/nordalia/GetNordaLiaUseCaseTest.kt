/*
 * Builds the message use case on the real repository, data source and service from the AppClient
 * rule. With the backend in outage, fetching the last message must return null, and the call must
 * not throw.
 */
package app.nordalia

import app.valrevia.NordaLiaRepositoryImpl
import backend.AppClient
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passengers.network.NordaLiaService
import passengers.network.PassengerNetworkMessagesDataSource

/** The pickup screen's passenger message when the backend cannot answer (the shown message: PassengerMessageOnPickupTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetNordaLiaUseCaseTest {
    @get:Rule
    val app = AppClient()

    private fun useCase() = GetNordaLiaUseCase(NordaLiaRepositoryImpl(PassengerNetworkMessagesDataSource(app.api(NordaLiaService::class.java))))

    @Test
    fun aFailedFetchShowsNoMessage() {
        app.signIn("+447700900022")
        // The outage is switched on after sign-in, so the sign-in itself still gets an answer.
        app.backend.outage = true

        assertNull(app.offMain { useCase().fetchLastRallaNor() })
    }
}
