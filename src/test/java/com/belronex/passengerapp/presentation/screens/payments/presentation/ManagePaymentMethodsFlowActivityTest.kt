/*
 * Tests ManagePaymentMethodsFlowActivity against the shared in-process backend. Each test signs in
 * its own phone number and creates cards by calling the payment API directly and completing the
 * setup at the backend. It then builds the activity and waits until the Compose list prints the
 * expected "ending" rows. Results are checked on screen and in dialogs, and also back through the
 * same API client or the selected-method store in app preferences. Backend.shared.outage is
 * switched on only inside try blocks and switched off in finally, so a failed assertion cannot
 * leave later tests offline.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.booking.offer.waitFor
import app.core.ApiClient
import app.injection.AppComponent
import app.payment.SelectedPaymentMethodStore
import app.payment2.PaymentMethodSelector
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.PaymentArea
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentProvider
import com.belronex.passengerapp.PassengerAppApplication
import com.stripe.android.CardProcessorStandIn
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payment3.PaymentMethodApi
import payment3.PaymentMethodV2Api
import payment3.PaymentNetworkDataSource
import tokens.AuthTokens
import kotlin.concurrent.thread

/** The payment methods flow lists the passenger's cards from the backend: one is chosen as the default, or a card added and listed. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsFlowActivityTest {

    /**
     * These are getters, not stored values, so each read goes to the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * Built from the app's authenticated Retrofit builder, so its calls carry the session of
     * whoever signIn logged in. Being lazy, it is first built on first use, and in every test here
     * that comes after signIn.
     */
    private val payments by lazy {
        val retrofit = component.authenticatedRetrofitBuilderProvider.get()
        PaymentNetworkDataSource(ApiClient(PaymentMethodApi::class.java, retrofit), ApiClient(PaymentMethodV2Api::class.java, retrofit))
    }
    /**
     * The configuration call is a suspend function, so it runs through offMain. The !! fails the
     * test at once if no provider name comes back.
     */
    private val provider by lazy { offMain { component.configurationRepositoryProvider.get().getPaymentProviderNameAlt() }!! }

    /**
     * Runs the suspend call under runBlocking on a new thread and joins it, so the blocking never
     * happens on the test's own thread. runCatching captures any exception, and getOrThrow
     * rethrows it to the caller.
     */
    private fun <T> offMain(call: suspend () -> T): T {
        var result: kotlin.Result<T>? = null
        thread { result = runCatching { runBlocking { call() } } }.join()
        // The !! holds because join returns only after the thread has assigned result.
        return result!!.getOrThrow()
    }

    private fun signIn(login: String) {
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        component.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
    }

    /** A card the passenger added: the setup the app starts, which the card processor completes. */
    private fun addCard(last4: String): String {
        // The cast throws, and so fails the test, if the setup call answered with an error. The
        // backend completes the setup from its secret with the given last four digits and returns
        // the new card's id, which tests compare with the selected method id.
        val setup = offMain { payments.setupPaymentMethod(PaymentMethodRequestBody(provider)) } as Result.SuccessResult
        return Backend.shared.area<PaymentArea>().completeSetup(setup.data.secret!!, last4)
    }

    /**
     * Gives null while no Compose view is attached yet, which is why the waits use safe calls on
     * it.
     */
    private fun ManagePaymentMethodsFlowActivity.screen() = AbstractComposeView.findAll(window.decorView).firstOrNull() as ComposeView?

    /** The payment methods flow, once its list shows the cards ending in [endings]. */
    private fun openListShowing(vararg endings: String) = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java).setup().get()
        .also { flow -> waitFor { flow.screen()?.printTree()?.let { tree -> endings.all { "ending $it" in tree } } == true } }

    /** Turns the list's edit mode on and reveals the delete action of the card row [row]. */
    private fun ManagePaymentMethodsFlowActivity.revealDelete(row: Int) {
        // Tapping the button labelled add_card turns edit mode on. In edit mode the list shows the
        // done text, which the next wait looks for.
        screen()!!.rootNode().requireText(getString(com.belronex.passengerapp.R.string.add_card)).performClick()
        waitFor { screen()!!.printTree().contains(getString(com.belronex.passengerapp.R.string.done)) }
        // The reveal icons are matched by their drawable name and picked by index in tree order.
        // For example, with rows 4242 then 1881, row 1 is the 1881 card.
        screen()!!.rootNode().walk().filter { "drawable_7f07013f" in it.describe() }.toList()[row].performClick()
    }

    @Test
    fun theListShowsThePassengersCardsAndAChosenOneBecomesTheDefault() {
        // Each test uses its own number, so one test's cards never show in another test's list on
        // the shared backend.
        signIn("+447700900085")
        addCard("4242")
        val second = addCard("1881")
        val flow = openListShowing("4242", "1881")

        // Tapping a row selects that card. The store is polled because the write may land after
        // the click returns.
        flow.screen()!!.rootNode().requireText("ending 1881").performClick()
        val saved = SelectedPaymentMethodStore(component.appPreferencesProvider.get())
        waitFor { (saved.getSelectedPaymentMethodId() as? Result.SuccessResult)?.data == second }
    }

    @Test
    fun aBusinessCardIsListedUnderTheAccountHeaderAfterThePersonalCards() {
        signIn("+447700900092")
        val setup = offMain { payments.setupPaymentMethod(PaymentMethodRequestBody(provider)) } as Result.SuccessResult
        // The business card is created before the personal one, so the order checked below comes
        // from the owner type, not from creation order.
        Backend.shared.area<PaymentArea>().completeSetup(setup.data.secret!!, "5555", ownerType = "business")
        addCard("4242")
        val tree = openListShowing("4242", "5555").screen()!!.printTree()

        // Section headers show in capitals.
        val header = tree.indexOf(RuntimeEnvironment.getApplication().getString(com.belronex.passengerapp.R.string.payment_method_list_account_subheader_text).uppercase())
        // indexOf gives -1 for a missing text, so this also fails when the card is absent. For
        // example, with the header at 500 and "ending 4242" at 120, 120 is in 0 until 500 and the
        // check passes.
        assertEquals(true, tree.indexOf("ending 4242") in 0 until header)
        // A missing "ending 5555" gives -1, which is never greater than the header's index, so the
        // check fails.
        assertEquals(true, tree.indexOf("ending 5555") > header)
    }

    @Test
    fun inEditModeACardsRevealedActionRemovesItAtTheBackendAndTheOtherCardBecomesTheDefault() {
        signIn("+447700900087")
        val first = addCard("4242")
        val second = addCard("1881")
        // The second card is made the default, so deleting it must move the default to the first
        // card.
        PaymentMethodSelector(component.appPreferencesProvider.get()).selectPaymentMethod(second)
        val flow = openListShowing("4242", "1881")

        // Index 1 is the second reveal icon, here the 1881 row, which the wait below expects to
        // vanish.
        flow.revealDelete(1)
        flow.screen()!!.rootNode().requireText("string_7f13015f").performClick()

        waitFor { flow.screen()!!.printTree().let { "ending 4242" in it && "ending 1881" !in it } }
        // The count comes straight from the backend, not from the screen, so it shows the card was
        // removed there.
        val left = offMain { payments.getPaymentMethods(provider) } as Result.SuccessResult
        assertEquals(1, left.data.size)
        val saved = SelectedPaymentMethodStore(component.appPreferencesProvider.get())
        // After the default card is removed, the remaining card's id is what the preference store
        // holds.
        assertEquals(first, (saved.getSelectedPaymentMethodId() as Result.SuccessResult).data)
    }

    @Test
    fun aCardTheBackendFailsToRemoveStaysWithTheErrorDialogShown() {
        signIn("+447700900090")
        addCard("4242")
        val flow = openListShowing("4242")
        flow.revealDelete(0)

        // The outage starts only after the list has loaded and the action has been revealed, so
        // only the delete call meets it.
        Backend.shared.outage = true
        try {
            flow.screen()!!.rootNode().requireText("string_7f13015f").performClick()
            // In a long run another dialog may show over it: the titled one is looked for among those shown.
            val headline = flow.getString(com.belronex.passengerapp.R.string.dialog_request_generic_failure_headline)
            waitFor { shownDialogTitled(headline) != null }
        } finally {
            Backend.shared.outage = false
        }
        // With the backend back, it still lists the one card, so the failed delete removed
        // nothing.
        assertEquals(1, (offMain { payments.getPaymentMethods(provider) } as Result.SuccessResult).data.size)
    }

    @Test
    fun aChosenCardOpensItsActionsSheetWhoseDeleteRemovesItOnlyOnceConfirmed() {
        signIn("+447700900089")
        addCard("4242")
        val flow = openListShowing("4242")

        // The sheet is looked for one level down, in each top fragment's child fragment manager.
        fun sheet() = flow.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CreditCardActionsBottomSheetFragment>().firstOrNull()
        fun sheetScreen() = sheet()?.dialog?.window?.decorView?.let { AbstractComposeView.findAll(it).firstOrNull() } as ComposeView?
        // A sheet closed without an action closes through the host's navigator, which pops the sheet and leaves the list.
        flow.screen()!!.rootNode().requireText("ending 4242").performClick()
        waitFor { sheet()?.dialog?.isShowing == true }
        // Cancelling the dialog closes the sheet without any action. The looper is then idled so
        // pending navigation runs before the flow's state is checked.
        sheet()!!.dialog!!.cancel()
        waitFor { sheet() == null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, !flow.isFinishing && "ending 4242" in flow.screen()!!.printTree())

        flow.screen()!!.rootNode().requireText("ending 4242").performClick()
        val delete = flow.getString(com.belronex.passengerapp.R.string.Delete_Card_option_label)
        waitFor { sheetScreen()?.printTree()?.contains(delete) == true }

        sheetScreen()!!.rootNode().requireText(delete).performClick()
        // This asserts that the card is still at the backend while the confirmation dialog shows:
        // the sheet's delete alone sends nothing.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(1, (offMain { payments.getPaymentMethods(provider) } as Result.SuccessResult).data.size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The backend is polled until empty because the removal runs after the positive button's
        // click returns.
        waitFor { (offMain { payments.getPaymentMethods(provider) } as Result.SuccessResult).data.isEmpty() }
        waitFor { "ending 4242" !in flow.screen()!!.printTree() }
    }

    @Test
    fun theListsCloseIconClosesTheFlow() {
        signIn("+447700900091")
        addCard("4242")
        val flow = openListShowing("4242")

        // The close icon is found by its navigation-icon tag in the node description.
        flow.screen()!!.rootNode().walk().first { "#toolbarNavigationIcon" in it.describe() }.performClick()
        waitFor { flow.isFinishing }
    }

    @Test
    fun aCardAddedThroughTheAddCardRowIsListedOnReturn() {
        signIn("+447700900086")
        // The controller is kept, not only the activity, so the list can be paused, stopped and
        // later restarted, like leaving it for another screen and coming back.
        val list = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java).setup()
        val add = list.get().getString(com.belronex.passengerapp.R.string.payment_method_add_card_text)
        waitFor { list.get().screen()?.printTree()?.contains(add) == true }

        list.get().screen()!!.rootNode().requireText(add).performClick()
        var opened: android.content.Intent? = null
        // nextStartedActivity uses up each intent it returns. Each one is kept in opened, so when
        // the wait ends, opened is the AddCardFlowActivity intent.
        waitFor { shadowOf(app).nextStartedActivity?.also { opened = it }?.component?.className == AddCardFlowActivity::class.java.name }
        list.pause().stop()
        // The passenger types a card into the processor's sheet, which confirms the backend's setup with it.
        CardProcessorStandIn.approve()
        CardProcessorStandIn.enterCard("4000 0566 5566 5556")
        try {
            // Built from the intent the list started, so the flow gets whatever extras the list
            // put on it.
            val flow = Robolectric.buildActivity(AddCardFlowActivity::class.java, opened).setup().get()
            val added = flow.getString(com.belronex.passengerapp.R.string.card_details_dialog_title)
            val addedDialog = { AbstractComposeView.findAll(flow.window.decorView).map { (it as ComposeView).rootNode() }.firstOrNull { it.findText(added) != null } }
            waitFor { addedDialog() != null }
            addedDialog()!!.requireText(flow.getString(android.R.string.ok)).performClick()
            waitFor { flow.isFinishing }
        } finally {
            CardProcessorStandIn.reset()
        }
        // Restarting and resuming brings the list back so it can show the new card; the wait finds
        // it by its last four digits.
        list.restart().resume()
        waitFor { list.get().screen()!!.printTree().contains("ending 5556") }
        // The backend holds the card under the card processor's provider, as the app's models name it.
        assertEquals(PaymentProvider.STRIPE, (offMain { payments.getPaymentMethods(provider) } as Result.SuccessResult).data.single().paymentProvider)
    }

    @Test
    fun aListThatCannotBeFetchedShowsTheErrorDialogInsteadOfRowsAndClosesTheFlow() {
        signIn("+447700900088")
        addCard("4242")
        // The outage is on before the activity is built, so its first fetch of the list fails.
        Backend.shared.outage = true
        try {
            val flow = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java).setup().get()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val shown = flow.screen()?.printTree().orEmpty()
            // The error dialog shows instead of the rows, so no card text may be printed.
            assertEquals(false, "ending 4242" in shown)
            // The list's stop goes back through the flow's navigator, which finishes the flow.
            waitFor { flow.isFinishing }
        } finally {
            Backend.shared.outage = false
        }
    }

    @After
    fun close() = Sentry.close()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
