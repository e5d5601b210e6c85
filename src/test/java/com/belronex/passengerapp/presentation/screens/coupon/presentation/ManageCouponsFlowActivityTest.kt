/*
 * Drives the promo codes flow against the in-process backend. Each test signs its own phone number
 * in by giving the tokens the backend issues to the app's token login, then builds the flow
 * activity and submits a code through its Compose list. The result is read from the printed
 * Compose tree, the list's view model and the shown dialogs. The companion touches the shared
 * backend once before the tests run, and Sentry is closed after each test.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.booking.offer.waitFor
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.CouponArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import io.sentry.Sentry
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import tokens.AuthTokens

/** The promo codes flow lists the passenger's coupons and adds a code typed into it; a code nobody issued is refused. */
@RunWith(RobolectricTestRunner::class)
class ManageCouponsFlowActivityTest {

    /**
     * Skips the login screen. The backend's tokens for [login] go straight to the graph's token
     * login, and this must happen before the activity is built so that it starts as that
     * passenger.
     */
    private fun openSignedIn(login: String): ManageCouponsFlowActivity {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        (app.generatedComponent() as AppComponent).createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return Robolectric.buildActivity(ManageCouponsFlowActivity::class.java).setup().get()
    }

    /**
     * Finds the flow's Compose content by walking the window's view tree. It is null until a
     * ComposeView is attached, which is why callers use ?. or !! on it.
     */
    private fun screen(flow: ManageCouponsFlowActivity) = AbstractComposeView.findAll(flow.window.decorView).firstOrNull() as ComposeView?

    /** Types [code] into the list's add cell and submits it, once the list is shown. */
    private fun submitCode(flow: ManageCouponsFlowActivity, code: String) {
        val submit = flow.getString(R.string.submit)
        // The submit label shows only once the list has rendered its add cell, so the field is
        // looked for after this wait.
        waitFor { screen(flow)?.printTree()?.contains(submit) == true }
        // Takes the first node whose description starts with "TextField" as the add cell's input.
        // Replacement overwrites whatever the field held.
        screen(flow)!!.rootNode().walk().first { it.toString().startsWith("TextField") }.performTextReplacement(code)
        // Retries the click until requireText finds a submit node and the click no longer throws.
        waitFor { runCatching { screen(flow)!!.rootNode().requireText(submit).performClick() }.isSuccess }
    }

    @Test
    fun aPromoCodeTypedInTheListIsAddedToThePassengersCoupons() {
        // The 7.0 issued here is what the list later shows as "£7".
        Backend.shared.area<CouponArea>().issue("SPRING7", 7.0, "Spring seven")
        val flow = openSignedIn("+447700900087")
        submitCode(flow, "spring7")
        // The code, typed in any case, is the passenger's coupon now, listed with what it takes off.
        waitFor { "£7" in screen(flow)!!.printTree() }
    }

    @Test
    fun aCodeNobodyIssuedIsRefusedAndStaysTypedWithItsError() {
        val flow = openSignedIn("+447700900089")
        submitCode(flow, "NOPE1")
        val list = (flow.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as UserCouponListFragment
        waitFor { list.viewModel.inputFieldModel.value?.errorText != null }
        assertEquals("NOPE1", list.viewModel.inputFieldModel.value?.value)
        // The refusal shows on the screen: the error dialog's message.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == list.viewModel.inputFieldModel.value?.errorText } }
        // A "#cellTitle" in the tree would mean a coupon cell was listed, so its absence shows the
        // refused code added nothing.
        assertEquals(false, "#cellTitle" in screen(flow)!!.printTree())
    }

    @After
    fun close() = Sentry.close()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reading the property creates the shared backend before any test in the class runs.
            Backend.shared
        }
    }
}
