/*
 * Two Robolectric tests against the AppClient rule's backend, each signing a rider in first. The
 * first test calls OfferApi's fetchRoutePath directly with a pickup, a destination and one
 * waypoint, then decodes the returned polyline. The second goes through FetchRoutePathUseCase over
 * OfferNetworkDataSource and toggles the backend outage. A fetch made during the outage gives an
 * error, and the same fetch afterwards succeeds, so an earlier failure does not stick.
 */
package app.route2

import app.domain.address.DomainCoordinates
import app.polyline.decodePolyline
import app.result.Result
import backend.AppClient
import com.belronex.core.data.model.routePath.RouteCoordinates
import com.belronex.core.data.model.routePath.RoutePathRequestBody
import com.belronex.core.data.model.routePath.toDomainRoutePath
import offers.datasource.OfferApi
import offers.datasource.OfferNetworkDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutePathTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun theRouteRunsThroughEachStopInOrder() {
        app.signIn("rider@example.com")
        val api = app.api(OfferApi::class.java)
        val response = app.offMain {
            api.api.fetchRoutePath(
                RoutePathRequestBody(
                    RouteCoordinates("51.50072", "-0.12462"),
                    RouteCoordinates("51.51387", "-0.09835"),
                    listOf(RouteCoordinates("51.50809", "-0.07595")),
                )
            )
        }
        // body()!! fails the test outright if the response carries no body.
        val route = response.body()!!.toDomainRoutePath()
        assertEquals(
            listOf(DomainCoordinates(51.50072, -0.12462), DomainCoordinates(51.50809, -0.07595), DomainCoordinates(51.51387, -0.09835)),
            decodePolyline(route.encodedPolyline!!),
        )
    }

    @Test
    fun aRouteThatFailedOnceIsFetchedAgainOnRetry() {
        app.signIn("rider@example.com")
        val routes = FetchRoutePathUseCase(OfferNetworkDataSource(app.api(OfferApi::class.java)))
        val pickup = DomainCoordinates(51.50072, -0.12462)
        val destination = DomainCoordinates(51.51387, -0.09835)
        app.backend.outage = true
        // With no waypoints, the route decoded on retry holds only pickup and destination.
        assertTrue(app.offMain { routes.fetchRoutePath(pickup, destination, arrayListOf()) } is Result.ErrorResult)
        app.backend.outage = false
        val retry = app.offMain { routes.fetchRoutePath(pickup, destination, arrayListOf()) }
        assertEquals(listOf(pickup, destination), decodePolyline((retry as Result.SuccessResult).data.encodedPolyline!!))
    }
}
