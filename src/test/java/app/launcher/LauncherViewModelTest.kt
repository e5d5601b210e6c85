package app.launcher

import app.bindings.PairedEventRelay
import app.injection.AppComponent
import app.listeners.AddressSelectionListener
import app.navigation5.NavigationParamsProvider
import backend.Backend
import com.belronex.core.data.model.auth.Tokens
import com.belronex.passengerapp.PassengerAppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LauncherViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val graph = app.a() as AppComponent

    /** The launcher's view model, made from the graph as the activity component makes it. */
    private fun launcher(): LauncherViewModel {
        val params = NavigationParamsProvider(graph.createNavigationStateRepository())
        val start = PairedEventRelay(2, graph.createLaunchCoordinator(), AddressSelectionListener::class.java, "start",
            "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
        return LauncherViewModel(app, params, start, graph.createAnalyticsTracker())
    }

    /** The screen the app leads to: started, or named as not in the build yet. */
    private fun routedTo(): String {
        val unavailable = Regex("Flow for class name : (\\S+) is unavailable")
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(app).nextStartedActivity?.let { return it.component!!.className }
            ShadowLog.getLogs().firstNotNullOfOrNull { unavailable.find(it.msg)?.groupValues?.get(1) }?.let { return it }
            Thread.sleep(20)
        }
        fail("the launcher led nowhere")
        throw AssertionError()
    }

    @Test
    fun leadsToLogInWithoutASessionAndToBookingWithOne() {
        launcher().refresh()
        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", routedTo())

        graph.createPreferenceStore().storeTokens(Tokens("access", "refresh", "id"))
        ShadowLog.clear()
        launcher().refresh()
        assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", routedTo())
    }
}
