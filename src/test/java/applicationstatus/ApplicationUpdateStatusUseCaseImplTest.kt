package applicationstatus

import activitytracking.ActivityContextTracker
import app.domain.updatestatus.UpdateStatus
import app.misc.Placeholder
import app.update.ApplicationUpdateRepositoryImpl
import app.update2.AndroidApplicationUpdateDataSource
import app.update2.AppUpdateNetworkDataSource
import app.update2.AppVersionSupportApi
import app.workdb.InAppUpdateManager
import backend.AppClient
import backend.ConfigArea
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's update status: the backend's version check first, the store asked only when the backend wants an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApplicationUpdateStatusUseCaseImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aDeprecatedVersionIsSentToTheStore() {
        val useCase = ApplicationUpdateStatusUseCaseImpl(ApplicationUpdateRepositoryImpl(
            remoteDataSource = AndroidApplicationUpdateDataSource(ActivityContextTracker(app.app), InAppUpdateManager()),
            localDataSource = AppUpdateNetworkDataSource(app.publicApi(AppVersionSupportApi::class.java), Placeholder()),
        ))
        assertEquals(UpdateStatus.UpToDate, app.offMain { useCase.getStatus(timeout = 5000) })

        app.backend.area<ConfigArea>().minimumVersion = "5.0.0"
        app.backend.area<ConfigArea>().deprecatedBelow = "5.0.0"
        assertEquals(UpdateStatus.Deprecated("market://details?id=com.belronex.passengerapp"), app.offMain { useCase.getStatus() })
    }
}
