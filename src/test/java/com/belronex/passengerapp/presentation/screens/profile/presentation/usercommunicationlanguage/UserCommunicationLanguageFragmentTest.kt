/*
 * Robolectric tests that drive the profile activity's communication-language screen through its
 * Compose tree and then read the stored user from the shared in-process backend. Every test starts
 * with openLanguageScreen, which prepares a user under a phone number no other test uses, builds
 * the profile activity, taps the English row, and waits until navigation reaches the language
 * screen. Afterwards each test finds the visible screen through the nav host's primary navigation
 * fragment. Each check of stored state comes only after a wait for the navigation result, so it
 * sees the finished save or back.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import backend.Backend
import backend.UserArea
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import navigation.onboarding.fromTheMenu

/** The profile's language row opens the communication-language screen, whose save changes the user's language. */
@RunWith(RobolectricTestRunner::class)
class UserCommunicationLanguageFragmentTest {

    @Test
    fun anotherLanguageSavedOnTheLanguageScreenIsTheUsersLanguage() {
        val (userId, profile, navHost) = openLanguageScreen("+447700900191")
        // Looked up on every call rather than captured once, because the primary fragment changes
        // when navigation moves between the profile and the language screen.
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

        screen().rootNode().requireText("Français").performClick()
        val save = profile.getString(R.string.update_communication_language_save)
        // The save label can be missing until the new selection recomposes, so requireText may
        // throw; runCatching lets waitFor retry until the click succeeds.
        waitFor { runCatching { screen().rootNode().requireText(save).performClick() }.isSuccess }

        // Reading the backend only after the return to the profile makes sure the save has
        // finished before its result is checked.
        waitFor { navHost.navController.currentDestination!!.id == R.id.userProfile }
        assertEquals("fr", Backend.shared.area<UserArea>().user(userId)!!["communicationLanguage"].asString)
    }

    @Test
    fun saveIsOnlyOfferedForALanguageOtherThanTheUsersOwnAndBackLeavesItUnsaved() {
        val (userId, profile, navHost) = openLanguageScreen("+447700900192")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val save = profile.getString(R.string.update_communication_language_save)
        // Walks up from the save label to the nearest ancestor whose description contains
        // "[click". Save counts as enabled only if that description contains the exact marker
        // "[click]".
        fun saveEnabled() = "[click]" in screen().rootNode().requireText(save).let { node -> generateSequence(node) { it.parent }.first { "[click" in it.describe() }.describe() }
        assertFalse(saveEnabled())

        screen().rootNode().requireText("Suomi").performClick()
        waitFor { saveEnabled() }
        // Choosing the user's own language again turns save off.
        screen().rootNode().requireText("English").performClick()
        waitFor { !saveEnabled() }

        // Its back returns to the profile without saving.
        screen().rootNode().requireText("toolbarNavigationIcon").performClick()
        // Back writes nothing, so the stored language stays "en".
        waitFor { navHost.navController.currentDestination!!.id == R.id.userProfile }
        assertEquals("en", Backend.shared.area<UserArea>().user(userId)!!["communicationLanguage"].asString)
    }

    @Test
    fun aSaveThatFailsShowsTheErrorDialogAndKeepsTheLanguage() {
        val (userId, profile, navHost) = openLanguageScreen("+447700900193")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        screen().rootNode().requireText("Nederlands").performClick()
        val save = profile.getString(R.string.update_communication_language_save)

        // The outage makes the save request fail. It is reset in finally, so a timed-out wait
        // cannot leave the shared backend failing for later tests.
        Backend.shared.outage = true
        try {
            waitFor { runCatching { screen().rootNode().requireText(save).performClick() }.isSuccess }
            waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        } finally {
            Backend.shared.outage = false
        }
        // A failed save keeps the user on the language screen rather than returning to the
        // profile.
        assertEquals(R.id.userCommunicationLanguage, navHost.navController.currentDestination!!.id)
        assertEquals("en", Backend.shared.area<UserArea>().user(userId)!!["communicationLanguage"].asString)
    }

    /** Signs in the user of [phone] (named, so the profile can be saved) and opens the language screen from the profile's language row. */
    private fun openLanguageScreen(phone: String): Triple<String, ProfileActivity, NavHostFragment> {
        // Each test passes its own phone number, keeping its account apart from the others in the
        // shared backend.
        val userId = Backend.shared.area<UserArea>().accountFor(phone)
        Backend.shared.area<UserArea>().user(userId)!!.apply { addProperty("givenName", "Ada"); addProperty("familyName", "Lovelace") }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, fromTheMenu(phone, 2131952165)).setup().get()
        val navHost = profile.supportFragmentManager.fragments.single() as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

        // The profile's rows appear asynchronously, so the English row's text is awaited before it
        // is clicked.
        waitFor { "English" in screen().printTree() }
        screen().rootNode().requireText("English").performClick()
        // Each supported language shows under its own name.
        waitFor { navHost.navController.currentDestination!!.id == R.id.userCommunicationLanguage && "Français" in screen().printTree() }
        return Triple(userId, profile, navHost)
    }

    @After
    fun close() = Sentry.close()

    companion object {
        /** The graph's API clients read the backend's address when the application builds them. */
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}
