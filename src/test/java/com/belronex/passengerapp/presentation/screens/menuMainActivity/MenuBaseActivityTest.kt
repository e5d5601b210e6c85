package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import app.injection.AppComponent
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.sendlocation.LocationShareStatus
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import backend.AuthArea
import backend.Backend
import backend.UserArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity
import app.factory.ApplicationViewModelFactory
import app.profile.injection.ProfileViewModel
import app.hilt.activity.AppViewModelFactory
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import viewmodelfactory.ReasonDialogStoreFactory
import io.sentry.Sentry
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

/**
 * The side menu around the booking screen: opened, its drawer shows the signed-in user's name and
 * the support item, which opens the help centre, whose phone row dials the support number the
 * backend's settings give; a back press closes the menu. Its items open the other screens, and the
 * booking screen inside asks for the device location.
 */
@RunWith(RobolectricTestRunner::class)
class MenuBaseActivityTest {

    @Test
    fun theMenuLeadsToTheHelpCentreAndDialsSupport() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        signIn(app)
        // A dialer is installed.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+440000000000"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })

        val (booking, menu) = openMenu()
        val support = booking.getString(2131952164)
        waitUntil { "Ana Lee" in menu.printTree() && support in menu.printTree() }

        menu.rootNode().requireText(support).performClick()
        waitUntil { booking.getString(2131952014) in menu.printTree() }
        menu.rootNode().requireText(booking.getString(2131952014)).performClick()
        val dialled = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dialled.action)
        assertEquals("tel:+440000000000", dialled.dataString)

        assertTrue(booking.menuViewModel.uiState.value.isMenuOpen)
        @Suppress("DEPRECATION")
        booking.onBackPressed()
        assertFalse(booking.menuViewModel.uiState.value.isMenuOpen)
    }

    /** The help centre's e-mail row writes to the support addresses, with the subject, that the backend's settings give. */
    @Test
    fun theHelpCentresEmailRowWritesToSupport() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        signIn(app)
        val (booking, menu) = openMenu()
        waitUntil { booking.getString(2131952164) in menu.printTree() }
        menu.rootNode().requireText(booking.getString(2131952164)).performClick()
        waitUntil { booking.getString(2131952015) in menu.printTree() }
        menu.rootNode().requireText(booking.getString(2131952015)).performClick()

        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theMenusItemsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        signIn(app)
        val (booking, menu) = openMenu()
        val tips = booking.getString(2131952170)
        val about = booking.getString(2131952160)
        waitUntil { tips in menu.printTree() && about in menu.printTree() }
        // The backend's settings enable post-trip tips, so the tips item stands out.
        assertTrue(booking.menuViewModel.uiState.value.menuItems.single { it.textResource == 2131952170 }.isRedBold)

        menu.rootNode().requireText(tips).performClick()
        assertEquals(TipsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        menu.rootNode().requireText(about).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, opened.component!!.className)
        val aboutScreen = Robolectric.buildActivity(AboutActivity::class.java, opened).setup().get()
        val shown = aboutScreen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue("\"About\"" in (shown as ComposeView).printTree())
    }

    @Test
    fun theAccountPaymentsPromoCodesAndSettingsItemsOpenTheirHosts() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        signIn(app)
        val (booking, menu) = openMenu()
        // The account, payments, promo codes and settings items, and the host each opens with its view model.
        val hosts = listOf(
            Triple(2131952165, ProfileActivity::class.java, ProfileViewModel::class.java),
            Triple(2131952167, ManagePaymentMethodsFlowActivity::class.java, ReasonDialogStoreFactory::class.java),
            Triple(2131952169, ManageCouponsFlowActivity::class.java, ApplicationViewModelFactory::class.java),
            Triple(2131952166, SettingsActivity::class.java, AppViewModelFactory::class.java),
        )
        waitUntil { hosts.all { booking.getString(it.first) in menu.printTree() } }

        for ((title, screen, viewModel) in hosts) {
            menu.rootNode().requireText(booking.getString(title)).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            val host = Robolectric.buildActivity(screen, opened).setup().get()
            assertTrue(viewModel.isInstance(host.viewModel))
        }
    }

    @Test
    fun theBookingScreenInsideTheMenuAsksForTheDeviceLocation() {
        val (booking, _) = openMenu()
        waitUntil { shadowOf(booking).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(booking).lastRequestedPermission!!.requestedPermissions.toList())
    }

    /**
     * The menu's live location dialog (shown while the menu state's flag is up; no menu item raises
     * it): its share button keeps the choice and closes the dialog.
     */
    @Test
    fun theLiveLocationDialogsShareButtonKeepsTheChoice() =
        assertEquals(LocationShareStatus.ON, pressLiveLocationButton(R.string.share_location))

    /** The same dialog's don't-share button keeps sharing off and closes the dialog. */
    @Test
    fun theLiveLocationDialogsDontShareButtonKeepsSharingOff() =
        assertEquals(LocationShareStatus.OFF, pressLiveLocationButton(R.string.dont_share_location))

    /** Raises the menu's live location dialog, presses the button labelled [label], waits for the dialog to close and gives the stored status. */
    private fun pressLiveLocationButton(label: Int): LocationShareStatus {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        signIn(app)
        val (booking, menu) = openMenu()
        booking.menuViewModel.uiState.update { it.copy(isLiveLocationSharingBottomSheetVisible = true) }
        val text = booking.getString(label)
        waitUntil { text in menu.printTree() }
        menu.rootNode().requireText(text).performClick()
        waitUntil { !booking.menuViewModel.uiState.value.isLiveLocationSharingBottomSheetVisible }
        val graph = app.generatedComponent() as AppComponent
        val noLocation = object : CurrentCoordinatesSource {
            override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationPermissionMissing
        }
        return SendLivePassengerLocationUseCaseImpl(noLocation, graph.createBookingRepository(), graph.appPreferencesProvider.get())
            .getLocationShareStatus()
    }

    private fun signIn(app: PassengerAppApplication) {
        val graph = app.generatedComponent() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900071")
        graph.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val users = Backend.shared.area<UserArea>()
        users.user(users.accountFor("+447700900071"))!!.apply {
            addProperty("givenName", "Ana")
            addProperty("familyName", "Lee")
        }
    }

    /** The booking screen, with its side menu opened as the screen's menu button opens it. */
    private fun openMenu(): Pair<BookingActivity, ComposeView> {
        val booking = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        booking.binding.composeHeader.rootNode().requireText(booking.getString(R.string.booking_menu_button)).performClick()
        waitUntil { booking.menuViewModel.uiState.value.isMenuOpen }
        val content = booking.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
        return booking to content.getChildAt(0) as ComposeView
    }

    /** The user and the settings arrive from the backend on the main thread's queue. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Crash reporting, which the application starts, is closed after each test. */
    @After
    fun close() = Sentry.close()

    companion object {
        /** The backend is started before the application, whose clients read its address. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
