/*
 * Checks the ETA use case in two ways. The first test runs it over the real data source and the
 * AppClient API, with vehicles placed on the backend's maps area. The second runs it over fake
 * data sources that answer a fixed result.
 */
package app.eta2

import app.eta.EtaApi
import app.eta.EtaDataSource
import app.eta.EtaDataSourceImpl
import app.result.Result
import backend.AppClient
import backend.MapsArea
import com.belronex.core.data.model.eta.EtaResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetEtaUseCaseImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun pickupEtaComesFromTheNearestVehicle() {
        app.signIn("rider@example.com")
        val useCase = GetEtaUseCaseImpl(EtaDataSourceImpl(app.api(EtaApi::class.java)))
        val maps = app.backend.area<MapsArea>()
        // With no vehicle placed there is no ETA, and the result is an error.
        assertTrue(app.offMain { useCase.getEtaMinutes(51.5007, -0.1246) } is Result.ErrorResult)
        maps.placeVehicle("far", 51.5300, -0.1246)
        maps.placeVehicle("near", 51.5050, -0.1246)
        // About 480 m from the nearest vehicle at 30 km/h: a minute.
        assertEquals(Result.SuccessResult(1), app.offMain { useCase.getEtaMinutes(51.5007, -0.1246) })
        maps.vehicles.remove("near")
        // With the near vehicle removed, the far one is about 0.0293 degrees of latitude away,
        // about 3.3 km. At 30 km/h that is about 6.5 minutes, answered as 7.
        assertEquals(Result.SuccessResult(7), app.offMain { useCase.getEtaMinutes(51.5007, -0.1246) })
    }

    @Test
    fun anEtaOfNoMinutesOrNoneIsRefused() = kotlinx.coroutines.runBlocking {
        // The use case is built over a data source that always answers the given result.
        fun answering(result: Result<EtaResponse>) = GetEtaUseCaseImpl(object : EtaDataSource {
            override suspend fun getEta(latitude: Double, longitude: Double) = result
        })
        // Zero minutes, no minutes and a failed fetch all become error results.
        assertTrue(answering(Result.SuccessResult(EtaResponse(0))).getEtaMinutes(0.0, 0.0) is Result.ErrorResult)
        assertTrue(answering(Result.SuccessResult(EtaResponse(null))).getEtaMinutes(0.0, 0.0) is Result.ErrorResult)
        assertTrue(answering(Result.ErrorResult()).getEtaMinutes(0.0, 0.0) is Result.ErrorResult)
    }
}
