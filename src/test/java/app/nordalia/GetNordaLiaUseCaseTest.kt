package app.nordalia

import app.rallanor.DomainRallaNor
import app.rallanor.DomainRallaNorLevel
import app.valrevia.NordaLiaRepositoryImpl
import backend.AppClient
import backend.ConfigArea
import backend.jsonOf
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passengers.network.NordaLiaService
import passengers.network.PassengerNetworkMessagesDataSource
import java.util.Locale

/** The pickup screen's passenger message: fetched in the device language, the last one shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetNordaLiaUseCaseTest {
    @get:Rule
    val app = AppClient()

    private fun useCase() = GetNordaLiaUseCase(NordaLiaRepositoryImpl(PassengerNetworkMessagesDataSource(app.api(NordaLiaService::class.java))))

    @Test
    fun theLastMessageInTheDeviceLanguageIsShown() {
        Locale.setDefault(Locale.ENGLISH)
        app.signIn("+447700900021")
        app.backend.area<ConfigArea>().passengerMessages["en"] = JsonArray().apply {
            add(jsonOf("level" to "INFO", "title" to "Roadworks", "message" to "Pickups move to gate B"))
            add(jsonOf("level" to "WARNING", "title" to "Storm", "message" to "Expect delays"))
        }

        assertEquals(DomainRallaNor(DomainRallaNorLevel.Warning, "Storm", "Expect delays"), app.offMain { useCase().fetchLastRallaNor() })
    }

    @Test
    fun aFailedFetchShowsNoMessage() {
        app.signIn("+447700900022")
        app.backend.outage = true

        assertNull(app.offMain { useCase().fetchLastRallaNor() })
    }
}
