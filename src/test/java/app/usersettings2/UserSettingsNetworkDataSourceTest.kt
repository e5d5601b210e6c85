package app.usersettings2

import app.result.Outcome
import app.result.Result
import backend.AppClient
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A request goes out through the app's client stack to the backend replacement, and its answer reaches the data source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSettingsNetworkDataSourceTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun savedSettingsAreReadBack() {
        app.signIn("+447700900001")
        val dataSource = UserSettingsNetworkDataSource(app.api(UserSettingsApi::class.java))

        val saved = app.offMain { dataSource.updateUserSettings(UserSettings(defaultTipValue = 12.5, defaultTipBase = MonetaryAmountBase.percentage)) }
        assertEquals(Outcome.Empty, saved)

        val read = app.offMain { dataSource.getUserSettings() } as Result.SuccessResult
        assertEquals(UserSettings(12.5, MonetaryAmountBase.percentage), read.data)
    }
}
