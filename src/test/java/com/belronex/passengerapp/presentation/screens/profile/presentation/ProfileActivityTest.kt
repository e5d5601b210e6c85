/*
 * Tests ProfileActivity against the shared in-process backend. openProfile finds or creates the
 * user for a phone, writes profile fields into the backend's user record, and reaches the activity
 * through the side menu's account item before building it from that intent. The activity holds one
 * NavHostFragment, and each screen is read through its primary navigation fragment's ComposeView.
 * The local screen() functions fetch that view again on each call, because navigating swaps the
 * fragment. Edits are checked on screen and in the backend's user record, and outages are switched
 * on only inside try/finally.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import app.injection.AppComponent
import backend.Backend
import backend.UserArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.result.Result
import navigation.onboarding.fromTheMenu
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor as waitForValue

/** The account flow opens on the signed-in user's profile, loaded from the backend; its back leaves the flow. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Test
    fun theProfileShowsTheUsersNameAndEmailAndItsBackClosesTheFlow() {
        // openProfile returns the backend's user id together with the built activity.
        val (_, profile) = openProfile("+447700900091", "givenName" to "Ada", "familyName" to "Lovelace", "email" to "ada@example.org")
        // single() asserts that the activity holds exactly one fragment, its nav host.
        val navHost = profile.supportFragmentManager.fragments.single() as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The profile loads from the backend after setup, so both texts are waited for together.
        waitFor { "Ada Lovelace" in screen.printTree() && "ada@example.org" in screen.printTree() }

        // The address is not confirmed yet, which its row tells.
        screen.rootNode().requireText(profile.getString(R.string.content_description_email_unverified))

        // The toolbar icon is found by the text it prints as. The finish is asserted without a
        // wait, so the click must finish the activity before it returns.
        screen.rootNode().requireText("toolbarNavigationIcon").performClick()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun theNameRowOpensTheNamesWhoseSaveUpdatesTheProfile() {
        val (userId, profile) = openProfile("+447700900092", "givenName" to "Ada", "familyName" to "Byron")
        val navHost = profile.supportFragmentManager.fragments.single() as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "Ada Byron" in screen().printTree() }
        // The row is found by its label, and tapping it navigates to the names screen.
        screen().rootNode().requireText(profile.getString(R.string.ola_user_profile_name)).performClick()

        // Finds the Button node whose texts include the done label. Its description ends in
        // "[click disabled]" while saving is off.
        fun done() = screen().rootNode().walk().firstOrNull { it.name == "Button" && profile.getString(R.string.done) in it.allTexts }
        waitFor { "field=\"Byron\"" in screen().printTree() }
        // A blank name is nothing to save; the typed one is saved trimmed.
        screen().rootNode().walk().first { "field=\"Byron\"" in it.describe() }.performTextReplacement(" ")
        // A field holding only a space counts as blank, so Done must be disabled.
        waitFor { "field=\" \"" in screen().printTree() && done()?.describe()?.endsWith("[click disabled]") == true }
        // The name is typed with spaces around it, and the backend assertion below expects
        // "Lovelace", so it must be trimmed before saving.
        screen().rootNode().walk().first { "field=\" \"" in it.describe() }.performTextReplacement(" Lovelace ")
        waitFor { done()?.describe()?.endsWith("[click disabled]") == false }
        done()!!.performClick()

        // Leaving editNames and the profile showing the new full name are required together.
        waitFor { navHost.navController.currentDestination!!.id != R.id.editNames && "Ada Lovelace" in screen().printTree() }
        assertEquals("Lovelace", Backend.shared.area<UserArea>().user(userId)!!["familyName"].asString)
    }

    @Test
    fun theEmailRowOpensTheEmailScreenWhoseSaveChangesTheAddress() {
        // openEmailScreen has already typed the new address into the field.
        val (userId, profile, navHost) = openEmailScreen("+447700900093", "ada@lovelace.org")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

        // A new address turns saving on; saved, it shows on the profile.
        waitFor { runCatching { screen().rootNode().requireText(profile.getString(R.string.done)).performClick() }.isSuccess }

        // A successful save navigates back to userProfile, which must then show the new address.
        waitFor { navHost.navController.currentDestination!!.id == R.id.userProfile && "ada@lovelace.org" in screen().printTree() }
        assertEquals("ada@lovelace.org", Backend.shared.area<UserArea>().user(userId)!!["email"].asString)
    }

    @Test
    fun theEmailFieldsClearIconEmptiesItAndTurnsSavingOff() {
        val (_, profile, navHost) = openEmailScreen("+447700900098", "ada@lovelace.org")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The field is waited for first, so the clear icon exists before the walk below.
        waitFor { "field=\"ada@lovelace.org\"" in screen().printTree() }

        // The field's clear icon (EmailBindingFactory) empties it: nothing to save.
        screen().rootNode().walk().first { "field=\"ada@lovelace.org\"" in it.describe() }
            .walk().first { it.name == "IconButton" }.performClick()
        // The cleared field must print as empty and Done must read as disabled.
        waitFor { "field=\"\"" in screen().printTree() && screen().rootNode().walk()
            .first { it.name == "Button" && profile.getString(R.string.done) in it.allTexts }.describe().endsWith("[click disabled]") }
    }

    @Test
    fun anEmailSaveThatFailsShowsTheErrorDialogAndStaysOnTheEmailScreenWhoseBackLeavesIt() {
        val (userId, profile, navHost) = openEmailScreen("+447700900094", "ada@king.org")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

        // The outage starts after the address is typed, so only the save call fails.
        Backend.shared.outage = true
        try {
            waitFor { runCatching { screen().rootNode().requireText(profile.getString(R.string.done)).performClick() }.isSuccess }
            waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        } finally {
            Backend.shared.outage = false
        }
        // A failed save leaves navigation on the email screen and the backend with the old
        // address.
        assertEquals(R.id.userEmail, navHost.navController.currentDestination!!.id)
        assertEquals("ada@example.org", Backend.shared.area<UserArea>().user(userId)!!["email"].asString)
        // Its toolbar's back leaves it for the profile.
        screen().rootNode().requireText("toolbarNavigationIcon").performClick()
        // The back icon returns to userProfile.
        waitFor { navHost.navController.currentDestination!!.id == R.id.userProfile }
    }

    @Test
    fun aFailedEmailSaveCanBeRetried() {
        val (userId, profile, navHost) = openEmailScreen("+447700900099", "ada@queen.org")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        fun done() = screen().rootNode().walk().firstOrNull { it.name == "Button" && profile.getString(R.string.done) in it.allTexts }

        // The first save fails inside the outage; the retry below runs after the backend is back.
        Backend.shared.outage = true
        try {
            waitFor { runCatching { screen().rootNode().requireText(profile.getString(R.string.done)).performClick() }.isSuccess }
            waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        } finally {
            Backend.shared.outage = false
        }
        // The unchanged address can be saved again.
        waitFor { done()?.describe()?.endsWith("[click disabled]") == false }
        done()!!.performClick()
        // The backend is polled because the retried save runs after the click returns.
        waitFor { Backend.shared.area<UserArea>().user(userId)!!["email"].asString == "ada@queen.org" }
    }

    /** An address another account holds is refused by the server: the screen shows the server's message and stays. */
    @Test
    fun anEmailAnotherAccountHoldsShowsTheServersMessage() {
        // A second account is first registered under that address, so the backend refuses it for
        // this user.
        Backend.shared.area<UserArea>().accountFor("grace@hopper.org")
        val (userId, profile, navHost) = openEmailScreen("+447700900095", "grace@hopper.org")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

        waitFor { runCatching { screen().rootNode().requireText(profile.getString(R.string.done)).performClick() }.isSuccess }

        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's message must be the server's text exactly, not a generic failure.
        assertEquals("This e-mail address is already used by another account",
            shown.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(R.id.userEmail, navHost.navController.currentDestination!!.id)
        assertEquals("ada@example.org", Backend.shared.area<UserArea>().user(userId)!!["email"].asString)
    }

    @Test
    fun theEmailScreensResendSendsTheVerificationMailAgain() {
        val (_, profile) = openProfile("+447700900097", "givenName" to "Ada", "familyName" to "Gray", "email" to "ada@gray.org")
        val navHost = profile.supportFragmentManager.fragments.single() as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "ada@gray.org" in screen().printTree() }
        // Tapping the address row opens the email screen.
        screen().rootNode().requireText("ada@gray.org").performClick()

        // The saved address, unchanged, is nothing to save (the button shows once the field holds it).
        waitFor { navHost.navController.currentDestination!!.id == R.id.userEmail && "field=\"ada@gray.org\"" in screen().printTree() &&
            screen().rootNode().walk().firstOrNull { it.name == "Button" && profile.getString(R.string.done) in it.allTexts }
                ?.describe()?.endsWith("[click disabled]") == true }
        // Wrapped in runCatching and retried, because the resend button may not be in the tree
        // yet.
        waitFor { runCatching { screen().rootNode().requireText(profile.getString(R.string.resend_button_text)).performClick() }.isSuccess }
        // The backend records each verification mail as a pair whose first value is the address.
        waitFor { Backend.shared.area<UserArea>().verificationMails.any { it.first == "ada@gray.org" } }
    }

    @Test
    fun theLogOutButtonEndsTheSessionAndOpensTheLogIn() {
        val (_, profile, screen) = shownProfile("+447700900095", "Hopper")

        // The label comes from resources, capitalised as the button shows it.
        screen.rootNode().requireText(buttonLabel(profile, 2131952430)).performClick()
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Reading the stored tokens gives an error once the session has ended.
        waitFor { (app.generatedComponent() as AppComponent).createPreferenceStore().readTokens() is Result.ErrorResult }
        // Signed out, the app goes back to its log-in screen.
        assertNotNull(waitForValue { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } })
    }

    @Test
    fun theDeleteButtonDeletesTheAccountOnceItsDialogIsConfirmed() {
        val (userId, profile, screen) = shownProfile("+447700900096", "Turing")

        // The delete button is tapped once per dialog, and each tap opens a confirmation dialog.
        screen.rootNode().requireText(buttonLabel(profile, 2131951828)).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Its cancel button keeps the account.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is idled so work queued by the click runs before the account is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(Backend.shared.area<UserArea>().user(userId) != null)

        screen.rootNode().requireText(buttonLabel(profile, 2131951828)).performClick()
        // The new dialog is told apart from the first by identity, because the first can stay the
        // latest dialog until the new one shows.
        waitFor { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // The account is deleted only after this dialog's negative button; the backend is polled
        // until the user is gone.
        waitFor { Backend.shared.area<UserArea>().user(userId) == null }
    }

    /** Opens the profile of Ada [familyName] and waits until it shows her name. */
    private fun shownProfile(phone: String, familyName: String): Triple<String, ProfileActivity, ComposeView> {
        // Ada is the given name for every profile opened here.
        val (userId, profile) = openProfile(phone, "givenName" to "Ada", "familyName" to familyName)
        val navHost = profile.supportFragmentManager.fragments.single() as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The name is waited for because the profile loads from the backend after the activity is
        // built.
        waitFor { "Ada $familyName" in screen.printTree() }
        return Triple(userId, profile, screen)
    }

    /** A button shows its label in sentence case. */
    private fun buttonLabel(profile: ProfileActivity, id: Int) = profile.getString(id).replaceFirstChar(Char::uppercase)

    /** Opens the profile of a user with the e-mail ada@example.org, taps its e-mail row and types [newEmail]. */
    private fun openEmailScreen(phone: String, newEmail: String): Triple<String, ProfileActivity, NavHostFragment> {
        val (userId, profile) = openProfile(phone, "givenName" to "Ada", "familyName" to "King", "email" to "ada@example.org")
        val navHost = profile.supportFragmentManager.fragments.single() as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "ada@example.org" in screen().printTree() }
        // Tapping the address row navigates to the email screen.
        screen().rootNode().requireText("ada@example.org").performClick()
        // The field is waited for, because it fills in only after navigation.
        waitFor { navHost.navController.currentDestination!!.id == R.id.userEmail && "field=\"ada@example.org\"" in screen().printTree() }
        // The typed text replaces the whole field, so it holds exactly newEmail.
        screen().rootNode().walk().first { "field=\"ada@example.org\"" in it.describe() }.performTextReplacement(newEmail)
        return Triple(userId, profile, navHost)
    }

    /** Signs in the user of [phone], with the given profile fields, and opens the account flow from the start, through the side menu's account item. */
    private fun openProfile(phone: String, vararg fields: Pair<String, String>): Pair<String, ProfileActivity> {
        // accountFor returns the user id, which the tests later use to read the backend's record.
        val userId = Backend.shared.area<UserArea>().accountFor(phone)
        // The fields are added to the backend's user record, so the profile loads them from there.
        Backend.shared.area<UserArea>().user(userId)!!.apply { fields.forEach { (name, value) -> addProperty(name, value) } }
        // fromTheMenu signs this phone in and returns the intent that the side menu's item
        // started.
        val opened = fromTheMenu(phone, 2131952165)
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        // The activity is built from the menu's own intent, so it starts the way the app starts
        // it.
        return userId to Robolectric.buildActivity(ProfileActivity::class.java, opened).setup().get()
    }

    @After
    fun close() = Sentry.close()

    companion object {
        /** The graph's API clients read the backend's address when the application builds them. */
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}
