package app.usersettings2

import app.monetary.TipType
import app.result.Result
import app.tipping.DomainTip
import app.tipping.DomainUserSettings
import app.usersettings.UserSettingsRepositoryImpl
import backend.AppClient
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The user's settings (the default tip), read and saved through the app's client stack at the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSettingsNetworkDataSourceTest {
    @get:Rule
    val app = AppClient()

    /** The repository serves its local copy for a while, and reads the server again after its own update. */
    @Test
    fun theRepositoryServesItsCopyUntilItsOwnUpdate() {
        app.signIn("+447700900002")
        val remote = UserSettingsNetworkDataSource(app.api(UserSettingsApi::class.java))
        val settings = UserSettingsRepositoryImpl(remote, InMemoryUserSettingsDataSource()) { Date() }
        fun tip() = (app.offMain { settings.getUserSettings(false) } as Result.SuccessResult).data.tip?.monetaryAmount?.amountAsType

        app.offMain { remote.updateUserSettings(UserSettings(10.0, MonetaryAmountBase.percentage)) }
        assertEquals(10.0, tip())
        app.offMain { remote.updateUserSettings(UserSettings(15.0, MonetaryAmountBase.percentage)) }
        assertEquals(10.0, tip())

        app.offMain { settings.updateUserSettings(DomainUserSettings(DomainTip(DomainMonetaryAmount(20.0, TipType.PERCENTAGE)))) }
        assertEquals(20.0, tip())
    }
}
