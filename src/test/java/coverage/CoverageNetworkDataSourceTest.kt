/*
 * Checks CoverageNetworkDataSource against the test backend through a signed-in client: a point
 * inside a served area yields true, and one outside yields false.
 */
package coverage

import app.result.Result
import backend.AppClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoverageNetworkDataSourceTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun coverageFollowsTheServedAreas() {
        app.signIn("rider@example.org")
        val source = CoverageNetworkDataSource(app.api(CoverageApi::class.java))

        // Both replies arrive as SuccessResult; only the Boolean inside differs.
        assertEquals(Result.SuccessResult(true), app.offMain { source.getCoverage(51.51, -0.12) })
        assertEquals(Result.SuccessResult(false), app.offMain { source.getCoverage(48.85, 2.35) })
    }
}
