package com.belronex.passengerapp.presentation.screens.onboarding

import android.Manifest
import android.content.Intent
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.runOffMain
import backend.UserArea
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment
import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment
import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.login.Browser
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import navigation.onboarding.onboarded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import requirements.state.OnboardingRequirement
import tokens.AuthTokens

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /** The backend replacement starts before the application, whose clients read its address. */
    companion object { @BeforeClass @JvmStatic fun backend() { Backend.shared } }

    @After fun close() = Sentry.close()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val graph get() = app.generatedComponent() as AppComponent

    /**
     * A user who signs in for the first time has no names yet: the log-in leads to onboarding,
     * whose coordinator opens the names step; the names sent are saved at the backend and the
     * coordinator goes on to the next step, the payment method.
     */
    @Test
    fun aNewUserIsOnboardedAfterSigningInStartingWithTheNames() {
        Browser.install()
        // From the start: without a session the launcher leads to the log-in screen.
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val toLogin = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val page = waitFor { generateSequence { shadowOf(login).nextStartedActivityForResult }.firstOrNull { it.intent.hasExtra(Browser.REQUEST) } }
        Browser.signIn(login, page!!.intent, "+15550177")
        val next = waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == OnboardingActivity::class.java.name }
        }!!
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()

        val screen = nameStep(onboarding)
        screen.rootNode().requireText("OnboardingFirstName").performTextReplacement("Ana")
        screen.rootNode().requireText("OnboardingLastName").performTextReplacement("Lee")
        screen.rootNode().requireText("OnboardingEmail").performTextReplacement("ana@example.org")
        waitFor { true.takeIf { "[click disabled]" !in screen.rootNode().requireText("OnboardingContinueButton").describe() } }
        screen.rootNode().requireText("OnboardingContinueButton").performClick()

        val users = Backend.shared.area<UserArea>()
        val user = users.user(users.accountFor("+15550177"))!!
        assertEquals("Ana", waitFor { user.get("givenName")?.takeUnless { it.isJsonNull }?.asString })
        assertEquals("ana@example.org", user["email"].asString)
        assertEquals(true, waitFor { true.takeIf { onboarding.supportFragmentManager.findFragmentById(R.id.id_7f090063) is OnboardingPaymentMethodFragment } })
    }

    /** The names step is sent only with both names and an e-mail address of the right form. */
    @Test
    fun theNamesStepWantsBothNamesAndAnEmailAddress() {
        signIn("+15550180")
        val screen = nameStep(Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get())
        fun button() = screen.rootNode().requireText("OnboardingContinueButton").describe()
        screen.rootNode().requireText("OnboardingFirstName").performTextReplacement("Ana")
        screen.rootNode().requireText("OnboardingLastName").performTextReplacement("  ")
        screen.rootNode().requireText("OnboardingEmail").performTextReplacement("ana@example")
        assertTrue(button(), "[click disabled]" in button())
        screen.rootNode().requireText("OnboardingEmail").performTextReplacement("ana@example.org")
        assertTrue(button(), "[click disabled]" in button())
        screen.rootNode().requireText("OnboardingLastName").performTextReplacement("Lee")
        assertEquals(true, waitFor { true.takeIf { "[click disabled]" !in button() } })
    }

    /** With nothing left to take, the onboarding screen hands on to the booking screen and closes. */
    @Test
    fun aCompletedOnboardingLeadsOnToBooking() {
        signIn("+15550178")
        onboarded("+15550178")
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get()

        val next = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(BookingActivity::class.java.name, next.component!!.className)
        assertEquals(true, waitFor { true.takeIf { onboarding.isFinishing } })
    }

    /** The steps in their order: names, then each step this device has not seen yet. */
    @Test
    fun theNextStepIsTheFirstOneNotTaken() {
        val login = "+15550179"
        signIn(login)
        val prefs = graph.appPreferencesProvider.get()
        fun next() = runOffMain { graph.createNextOnboardingStepUseCase().getNextStep() }

        assertEquals(OnboardingRequirement.RequiresName, next())
        onboarded(login)
        listOf(AppComponent.ONBOARDING_PAYMENT_METHOD_SEEN, AppComponent.ONBOARDING_TERMS_SEEN, AppComponent.ONBOARDING_PERMISSIONS_SEEN)
            .forEach { prefs.removeCustomField(it) }
        assertEquals(OnboardingRequirement.RequiresPaymentMethod, next())
        // A payment method already chosen takes the payment step.
        prefs.put("SELECTED_PAYMENT_METHOD_ID", "card-1")
        assertEquals(OnboardingRequirement.RequiresTermsAndConditions, next())
        prefs.setCustomFieldEnabled(AppComponent.ONBOARDING_TERMS_SEEN, true)
        assertEquals(OnboardingRequirement.RequiresPermissions, next())
        prefs.setCustomFieldEnabled(AppComponent.ONBOARDING_PERMISSIONS_SEEN, true)
        assertEquals(OnboardingRequirement.Complete, next())
    }

    /**
     * A user with names and a payment method who has not seen the terms is shown the terms step;
     * continuing marks it seen and the coordinator goes on to the permissions step.
     */
    @Test
    fun theTermsStepIsMarkedSeenOnContinuing() {
        signIn("+15550181")
        onboarded("+15550181")
        val prefs = graph.appPreferencesProvider.get()
        listOf(AppComponent.ONBOARDING_TERMS_SEEN, AppComponent.ONBOARDING_PERMISSIONS_SEEN).forEach { prefs.removeCustomField(it) }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get()

        val screen = waitFor {
            ((onboarding.supportFragmentManager.findFragmentById(R.id.id_7f090063) as? OnboardingTermsAndConditionsFragment)?.view as? ComposeView)
                ?.takeIf { it.rootNode().findText("OnboardingTermsAndConditionsContinueButton") != null }
        }!!
        screen.rootNode().requireText("OnboardingTermsAndConditionsContinueButton").performClick()

        permissionsStep(onboarding)
        assertEquals(OnboardingRequirement.RequiresPermissions, runOffMain { graph.createNextOnboardingStepUseCase().getNextStep() })
    }

    /**
     * The permissions step asks for notifications (Android 13 and later), then for the location;
     * the location's answer marks the step seen and, with no step left, leads on to booking.
     */
    @Test
    fun thePermissionsStepAsksForNotificationsThenLocation() {
        signIn("+15550182")
        onboarded("+15550182")
        graph.appPreferencesProvider.get().removeCustomField(AppComponent.ONBOARDING_PERMISSIONS_SEEN)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, Intent()).setup().get()

        val screen = permissionsStep(onboarding)
        assertTrue(screen.printTree(), "Stay up to date" in screen.rootNode().allTexts)
        screen.rootNode().requireText("OnboardingPermissionsEnableButton").performClick()
        assertEquals(true, waitFor { true.takeIf { "Find your pickup" in screen.rootNode().allTexts } })
        screen.rootNode().requireText("OnboardingPermissionsEnableButton").performClick()

        assertEquals(true, waitFor { true.takeIf { runOffMain { graph.createNextOnboardingStepUseCase().getNextStep() } == OnboardingRequirement.Complete } })
        assertEquals(true, waitFor { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == BookingActivity::class.java.name }.takeIf { it } })
    }

    /** The permissions step the onboarding screen shows, once its rationale is composed. */
    private fun permissionsStep(onboarding: OnboardingActivity): ComposeView = waitFor {
        ((onboarding.supportFragmentManager.findFragmentById(R.id.id_7f090063) as? OnboardingPermissionsFragment)?.view as? ComposeView)
            ?.takeIf { it.rootNode().findText("OnboardingPermissionsEnableButton") != null }
    }!!

    private fun signIn(login: String) {
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
    }

    /** The names step the onboarding screen shows, once its fields are composed. */
    private fun nameStep(onboarding: OnboardingActivity): ComposeView = waitFor {
        ((onboarding.supportFragmentManager.findFragmentById(R.id.id_7f090063) as? OnboardingNameFragment)?.view as? ComposeView)
            ?.takeIf { it.rootNode().findText("OnboardingFirstName") != null }
    }!!
}
