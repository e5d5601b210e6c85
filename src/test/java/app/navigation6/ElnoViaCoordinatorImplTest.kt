package app.navigation6

import app.elnovia.endRideScreens
import app.elnovia.startScreenStepRun
import com.belronex.passengerapp.presentation.screens.bookingactivity.endRidesUnderWay
import app.booking.offer.isSettled
import android.content.DialogInterface
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment
import app.booking.domain.DomainGarriNia
import backend.jsonOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import app.cancelreason.CancellationReasonListViewModel as BaseCancellationReasonListViewModel
import app.booking.BookingBackend
import app.booking.domain.Booking2
import app.injection.AppComponent
import app.parcel.DomainCash
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.ConfigArea
import cancellation.CancellationReasonType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking.EditAsapBookingFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens
import navigation.onboarding.onboarded
import androidx.compose.ui.platform.AbstractComposeView
import app.monetary.TipType
import app.tipping.DomainTip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment
import payment2.AccountType
import java.time.ZonedDateTime

/**
 * The ride-tracking coordinator on the booking screen the launcher leads to: its moves open the
 * ride's sheets, injected through the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
class ElnoViaCoordinatorImplTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    /** The rides a test leaves under way end with it: the booking screen opens a passenger's ride under way as it starts. */
    @After
    fun close() = endRideScreens().also { Sentry.close() }.also { endRidesUnderWay("ana") }

    /** The reason chosen on the cancellation sheet is sent for the ride, whose tracking then ends (the app's current booking is let go). */
    @Test
    fun theCancellationReasonsOfTheRideAreSentAndItsTrackingEnds() {
        val (graph, id, screen) = reasonsOfACancelledRide()
        choose(sheetOn<ZalvoBexCancellationReasonListBottomSheetFragment>(screen).viewModel, CancellationReasonType.BOOKING_CHANGE)

        val sent = waitFor { Backend.shared.area<BookingArea>().cancellationReasons[id] }
        assertEquals("BOOKING_CHANGE", sent!!["cancellationReason"].asString)
        assertNotNull(waitFor { graph.currentBookingRepositoryProvider.get().currentState() as? Result.ErrorResult })
    }

    /** "Other" on the reasons of a ride whose driver is being assigned opens the custom reason, whose typed text is sent for the ride, whose tracking then ends. */
    @Test
    fun aCustomReasonTypedForTheRideIsSent() {
        val (graph, id, screen) = reasonsOfACancelledRide()
        choose(sheetOn<ZalvoBexCancellationReasonListBottomSheetFragment>(screen).viewModel, CancellationReasonType.OTHER)
        val custom = sheetOn<ZalvoBexCustomCancellationReasonBottomSheetFragment>(screen)
        (custom.requireView() as ComposeView).rootNode().performTextReplacement("Plans changed")
        waitFor { custom.viewModel.buttonModel.value }!!.onClick()

        val sent = waitFor { Backend.shared.area<BookingArea>().cancellationReasons[id] }
        assertEquals("OTHER", sent!!["cancellationReason"].asString)
        assertEquals("Plans changed", sent["comment"].asString)
        assertNotNull(waitFor { graph.currentBookingRepositoryProvider.get().currentState() as? Result.ErrorResult })
    }

    /**
     * A ride paid by card that has just ended with no tip: the booking screen's post-trip check
     * opens its tip screen (goToDalleLorTrip), and the tip chosen there is paid for the ride at the backend.
     */
    @Test
    fun aTipChosenAfterTheRideIsPaidForIt() {
        val (ride, tip, tree) = tipScreenOfAFinishedRide()
        val option = tip.viewModel.uiState.value.tipsList!![1]
        waitFor { tree.rootNode().findText(option.name) }!!.performClick()
        assertEquals(option.amount, sendTip(tip, tree, ride), 0.0)
    }

    /**
     * A ride paid with Google Pay: the tip sent opens Google Pay's sheet, and the payment data it gives
     * back, made a payment method at the card processor, pays the tip at the backend.
     */
    @Test
    fun aTipForARidePaidWithGooglePayIsPaidWithTheSheetsData() {
        com.stripe.android.CardProcessorStandIn.approve()
        try {
            val (ride, option) = googlePayTipSent()
            val paid = waitFor { Backend.shared.area<BookingArea>().bookings[ride.id]!!.getAsJsonObject("tip")?.takeIf { it.has("value") && it["value"].asDouble > 0 } }
            assertEquals(option, paid!!["value"].asDouble, 0.0)
        } finally {
            com.stripe.android.CardProcessorStandIn.reset()
        }
    }

    /** Google Pay data the card processor declines pays no tip and says so. */
    @Test
    fun googlePayDataTheProcessorDeclinesPaysNoTip() {
        val (ride, _) = googlePayTipSent()
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_generic), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(null, Backend.shared.area<BookingArea>().bookings[ride.id]!!.getAsJsonObject("tip")?.takeIf { it.has("value") && it["value"].asDouble > 0 })
    }

    /** A tip chosen and sent for a ride paid with Google Pay, and the sheet's payment data back on the tip screen. */
    private fun googlePayTipSent(): Pair<Booking2, Double> {
        val (ride, tip, tree) = tipScreenOfAFinishedRide(app.parcel.DomainGooglePay("pm_google_pay"))
        val option = tip.viewModel.uiState.value.tipsList!![1]
        waitFor { tree.rootNode().findText(option.name) }!!.performClick()
        waitFor { tree.rootNode().findText(tip.getString(R.string.common_done))?.takeIf { tip.viewModel.uiState.value.isSendTipButtonEnabled } }!!.performClick()
        waitFor { tree.rootNode().findText(tip.getString(R.string.tip_receipt_send)) }!!.performClick()
        waitFor { tip.viewModel.paymentProcessor.pendingRequest }!!
        tip.onActivityResult(555, android.app.Activity.RESULT_OK, Intent().putExtra("com.google.android.gms.wallet.PaymentData", "{\"apiVersion\":2}"))
        return ride to option.amount
    }

    /** An amount typed in the custom tip dialog is the tip paid. */
    @Test
    fun aCustomTipTypedAfterTheRideIsPaid() {
        val (ride, tip, tree) = tipScreenOfAFinishedRide()
        waitFor { tree.rootNode().findText(tip.getString(R.string.text_cta_custom_tip)) }!!.performClick()
        val dialog = waitFor { AbstractComposeView.findAll(tip.requireView().rootView).map { it as ComposeView }.firstOrNull { it.rootNode().findText(tip.getString(R.string.key_confirm)) != null } }
        assertNotNull(dialog)
        dialog!!.rootNode().performTextReplacement("7")
        dialog.rootNode().requireText(tip.getString(R.string.key_confirm)).performClick()
        assertEquals(7.0, sendTip(tip, tree, ride), 0.0)
    }

    /** A ride tipped by percentage: the share chosen on its tip screen is that share of the ride's total, as the tip shown. */
    @Test
    fun aPercentageChosenAfterTheRideIsItsShareOfTheTotal() {
        val (_, tip, tree) = tipScreenOfAFinishedRide(tipType = TipType.PERCENTAGE)
        val option = tip.viewModel.uiState.value.tipsList!![1]
        waitFor { tree.rootNode().findText(option.name) }!!.performClick()
        val total = tip.viewModel.bookingDetails!!.pricing!!.totalPrice!!
        val share = tip.viewModel.amountFormatter.format(Math.round(total * option.amount) / 100.0, tip.viewModel.bookingDetails!!.pricing!!.currencyCode!!)
        assertNotNull(tree.printTree(), waitFor { tree.rootNode().findText(share) })
    }

    /** Closing the tip screen declines the tip: the booking screen's post-trip check offers that ride no more. */
    @Test
    fun aTipScreenClosedAfterTheRideIsNotOfferedAgain() {
        val (ride, tip, tree) = tipScreenOfAFinishedRide()
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        fun offered(): String? {
            var offer: String? = null
            val navigator = object : app.di.modules.DalleLorTripNavigator { override fun navigateToDalleLorTrip(bookingId: String?) { offer = bookingId } }
            runBlocking {
                app.dallelor.NavigateToDalleLorTripUseCase(queue.IntMinHeap(graph.createHistoryNetworkDataSource()),
                    history.details.FetchHistoryDetailsUseCaseImpl(graph.createHistoryNetworkDataSource()), navigator,
                    graph.appPreferencesProvider.get(), graph.configurationRepositoryProvider.get()).gotoDalleLorTripIfNeeded()
            }
            return offer
        }
        assertEquals(ride.id, offered())
        tree.rootNode().requireText(tip.getString(2131951963)).performClick()
        assertNull(offered())
    }

    /**
     * A ride under way with its driver on the way, chosen in the history's current rides (the booking
     * screen's menu, from the app's start), opens the booking screen on its driver details (the booking
     * coordinator's goToElnoVia for a tracked ride).
     */
    @Test
    fun aRideUnderWayChosenInTheHistoryOpensItsDriverDetails() {
        signIn()
        val ride = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCash() } }
        val bookings = Backend.shared.area<BookingArea>()
        bookings.advance(ride.id!!, "ASSIGN")
        bookings.advance(ride.id!!, "ENROUTE")
        val app = RuntimeEnvironment.getApplication()
        val start = openBookingScreen()
        start.menuViewModel.openMenu()
        val menu = start.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        waitFor { menu.rootNode().findText(start.getString(2131952163)) }!!.performClick()
        val historyClass = com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity::class.java
        val opened = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == historyClass.name } }!!
        val history = Robolectric.buildActivity(historyClass, opened).setup().get()
        fun trees() = AbstractComposeView.findAll(history.window.decorView).map { it as ComposeView }
        waitFor { trees().firstNotNullOfOrNull { it.rootNode().findText(app.getString(R.string.ORDER_HISTORY_ACTIVE)) } }!!.performClick()
        val row = waitFor { trees().firstNotNullOfOrNull { it.rootNode().findText("Pickup Street 1") } }
        assertNotNull(trees().joinToString { it.printTree() }, row)
        row!!.performClick()

        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }!!
        val screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
        assertNotNull(waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment })
    }

    /** A ride under way when the app starts: the booking screen's start-screen step opens its driver details once the map is drawn. */
    @Test
    fun aRideUnderWayWhenTheAppStartsOpensItsDriverDetails() {
        signIn()
        val ride = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCash() } }
        Backend.shared.area<BookingArea>().run { advance(ride.id!!, "ASSIGN"); advance(ride.id!!, "ENROUTE") }
        val screen = openBookingScreen()
        assertNotNull(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment
        })
    }

    /** A ride paid by card, ended ten minutes ago with no tip, and its tip screen opened by the booking screen's check. */
    private fun tipScreenOfAFinishedRide(
        method: app.parcel.PaymentMethod2 = DomainCard("card_personal", last4 = "4242", accountType = AccountType.PERSONAL),
        tipType: TipType = TipType.CURRENCY,
    ): Triple<Booking2, DalleLorTripFragment, ComposeView> {
        signIn()
        val ride = runBlocking {
            BookingBackend(shared = Backend.shared).placeBooking {
                paymentMethod = method
                tip = DomainTip(DomainMonetaryAmount(amountAsType = 0.0, type = tipType))
            }
        }
        val bookings = Backend.shared.area<BookingArea>()
        listOf("ASSIGN", "ENROUTE", "COMPLETED").forEach { bookings.advance(ride.id!!, it) }
        // The ride began ten minutes ago, as dispatch records its pickup.
        bookings.bookings[ride.id]!!.addProperty("pickupTime", ZonedDateTime.now().minusMinutes(10).toOffsetDateTime().toString())
        val screen = openBookingScreen()

        // The booking screen's start-screen step opens it, four seconds after the map is drawn.
        val tip = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DalleLorTripFragment
        }!!
        waitFor { tip.viewModel.uiState.value.tipsList?.takeIf { it.isNotEmpty() && !tip.viewModel.uiState.value.isLoading } }
        return Triple(ride, tip, waitFor { AbstractComposeView.findAll(tip.requireView()).firstOrNull() as? ComposeView }!!)
    }

    /** Done, then the receipt's send: the tip the backend took for the ride. */
    private fun sendTip(tip: DalleLorTripFragment, tree: ComposeView, ride: Booking2): Double {
        waitFor { tree.rootNode().findText(tip.getString(R.string.common_done))?.takeIf { tip.viewModel.uiState.value.isSendTipButtonEnabled } }!!.performClick()
        waitFor { tree.rootNode().findText(tip.getString(R.string.tip_receipt_send)) }!!.also {
            // The receipt names the ride by its dispatch reference.
            assertNotNull(tree.printTree(), Backend.shared.area<BookingArea>().bookings[ride.id]!!["dispatchId"].asString.takeIf { it in tree.printTree() }) }.performClick()
        val paid = waitFor { Backend.shared.area<BookingArea>().bookings[ride.id]!!.getAsJsonObject("tip")?.takeIf { it.has("value") && it["value"].asDouble > 0 } }
        assertNotNull(tree.printTree(), paid)
        return paid!!["value"].asDouble
    }

    /** A ride whose driver is on the way, cancelled from its driver details: its cancellation reasons open. */
    private fun openTheReasonsOfARideUnderWay(): Pair<BookingActivity, String> {
        val (screen, ride, tree) = driverDetailsOfAnAssignedDriver()
        tree.rootNode().requireText(screen.getString(R.string.cancelRide)).performClick()
        (waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        return screen to ride.id!!
    }

    /** A ride under way: its cancellation reasons, opened from the driver details, send the reason chosen for it, and its tracking ends. */
    @Test
    fun theReasonForCancellingARideUnderWayIsSent() {
        val (screen, id) = openTheReasonsOfARideUnderWay()
        choose(sheetOn<DriverDetailsCancellationReasonListBottomSheetFragment>(screen).viewModel, CancellationReasonType.WAIT_TIME)

        val sent = waitFor { Backend.shared.area<BookingArea>().cancellationReasons[id] }
        assertEquals("WAIT_TIME", sent!!["cancellationReason"].asString)
        // The submit ends the ride's tracking: the reasons close and the booking screen goes back to the pickup.
        assertNotNull(waitFor { screen.supportFragmentManager.takeIf { m -> m.fragments.none { it is DialogFragment } }?.findFragmentById(R.id.id_7f090057) as? PickupAddressFragment })
    }

    /** "Other" among the reasons of a ride under way opens its custom reason, whose typed text is sent for the ride, whose tracking then ends. */
    @Test
    fun aCustomReasonForCancellingARideUnderWayIsSent() {
        val (screen, id) = openTheReasonsOfARideUnderWay()
        choose(sheetOn<DriverDetailsCancellationReasonListBottomSheetFragment>(screen).viewModel, CancellationReasonType.OTHER)
        val custom = sheetOn<DriverDetailsCustomCancellationReasonBottomSheetFragment>(screen)
        (custom.requireView() as ComposeView).rootNode().performTextReplacement("Driver too far")
        waitFor { custom.viewModel.buttonModel.value }!!.onClick()

        val sent = waitFor { Backend.shared.area<BookingArea>().cancellationReasons[id] }
        assertEquals("OTHER", sent!!["cancellationReason"].asString)
        assertEquals("Driver too far", sent["comment"].asString)
        val graph = (screen.application as PassengerAppApplication).generatedComponent() as AppComponent
        assertNotNull(waitFor { graph.currentBookingRepositoryProvider.get().currentState() as? Result.ErrorResult })
    }

    /** A cancel the backend refuses (the ride ended before the app looked again) says so, and the ride stays as it ended. */
    @Test
    fun aCancelTheBackendRefusesShowsTheGenericError() {
        val (screen, ride, tree) = driverDetailsOfAnAssignedDriver()
        Backend.shared.area<BookingArea>().advance(ride.id!!, "COMPLETED")
        tree.rootNode().requireText(screen.getString(R.string.cancelRide)).performClick()
        (waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The request's loading dialog (no message) shows first; the error follows it.
        val message = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(screen.getString(R.string.error_generic), message)
        assertEquals("COMPLETED", Backend.shared.area<BookingArea>().bookings[ride.id]!!["status"].asString)
        leave(screen)
    }

    /**
     * A booked ride waits for its driver on the booking screen; once dispatch assigns one who is on
     * the way, the coordinator's step moves the sheet on to the driver details, which show the driver
     * and the vehicle, counted as viewed for a ride under way. Cancelling there asks to confirm,
     * cancels the ride at the backend and opens its cancellation reasons.
     */
    @Test
    fun anAssignedDriverIsShownInTheDriverDetailsWhereTheRideCanBeCancelled() {
        val viewed = logged("status_tracked")
        val (screen, ride, tree) = driverDetailsOfAnAssignedDriver()
        assertNotNull(waitFor { true.takeIf { logged("status_tracked") == viewed + 1 } })
        val bookings = Backend.shared.area<BookingArea>()

        tree.rootNode().requireText(screen.getString(R.string.cancelRide)).performClick()
        val cancelRide = (waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(screen.getString(R.string.cancelRideButton), cancelRide.text.toString())
        cancelRide.performClick()
        sheetOn<DriverDetailsCancellationReasonListBottomSheetFragment>(screen)
        assertEquals("CUSTOMER_CANCELLED", bookings.bookings[ride.id]!!["status"].asString)
    }

    /** The driver details' via editing (goToViaEditing) opens the ride's edit screen in the booking sheet, which shows the ride's addresses. */
    @Test
    fun theViaEditingOfARideBookedNowShowsItsAddresses() {
        val (screen, ride, _) = driverDetailsOfAnAssignedDriver()
        (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as DriverDetailsFragment).viewModel.onAction()

        val edit = waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? EditAsapBookingFragment }!!
        val tree = waitFor { edit.view as? ComposeView }!!
        val pickup = ride.pickupAddress!!.description!!
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { pickup in it } })
    }

    /**
     * The driver details' tip cell, counted as chosen for a ride under way, opens the ride's tip sheet;
     * the tip set there reaches the ride at the backend, and the sheet closes.
     */
    @Test
    fun aTipSetFromTheDriverDetailsIsSentForTheRide() {
        val (screen, ride, tree) = driverDetailsOfAnAssignedDriver()

        val chosen = logged("tip_selected_primary")
        waitFor { tree.rootNode().findText(screen.getString(app.R.string.pf_s_addATip)) }!!.performClick()
        assertNotNull(waitFor { true.takeIf { logged("tip_selected_primary") == chosen + 1 } })
        val viewModel = sheetOn<TipBottomSheetFragment>(screen).viewModel
        // Once the sheet shows the ride's tip and its start is done, what is typed next is not overwritten by it.
        waitFor { true.takeIf { viewModel.tipType != null && viewModel.stateSuccess.value == true && viewModel.isSettled() } }
        // The field's first change keeps only the digit typed after the shown tip.
        viewModel.onTipChanged(viewModel.tipInputState.value.text + "1")
        waitFor { true.takeIf { viewModel.percentageText == "1" && viewModel.tipLiveData.value!!.isEnabled } }
        viewModel.tipLiveData.value!!.onClick()

        assertNotNull(waitFor { true.takeIf { screen.supportFragmentManager.fragments.none { it is TipBottomSheetFragment } } })
        leave(screen)
        val tip = waitFor { Backend.shared.area<BookingArea>().bookings[ride.id]!!.getAsJsonObject("tip")?.takeIf { it["value"].asDouble != 0.0 } }!!
        assertEquals(1.0, tip["value"].asDouble, 0.0)
    }

    /** A ride booked now waits for its driver on the confirmed waiting screen, which goes through the short wait's messages. */
    @Test
    fun aRideWaitingForItsDriverShowsTheShortWaitsMessages() {
        val (screen, _) = bookedRideWaitingForItsDriver()
        val waiting = screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as ZalvoBexFragment
        val tree = waiting.requireView().findViewById<ComposeView>(R.id.id_7f090147)
        // The waiting screen looks at the ride again every poll interval (the clock moves on a second a look).
        val shown = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tree.printTree().takeIf { screen.getString(R.string.confirmed) in it && screen.getString(R.string.pax_wait_screen_message_1) in it }
        }
        assertNotNull(tree.printTree(), shown)
        leave(screen)
    }

    /** Where the operator takes no prebookings, the driver-not-found screen of a ride no driver took up offers no reschedule. */
    @Test
    fun withoutPrebookingsARideNoDriverTookUpOffersNoReschedule() {
        val settings = Backend.shared.area<ConfigArea>().settings
        val (screen, ride) = bookedRideWaitingForItsDriver()
        settings.addProperty("isPreBookingEnabled", false)
        try {
            val tree = driverNotFoundOnceDispatchCancels(screen, ride)
            assertNotNull(tree.printTree(), waitFor {
                tree.printTree().takeIf { screen.getString(R.string.DispatchCancelled_MediumTitle) in it && screen.getString(R.string.TRSActionReschedule) !in it }
            })
        } finally {
            settings.addProperty("isPreBookingEnabled", true)
            leave(screen)
        }
    }

    /**
     * A ride that no driver took up (dispatch cancelled it) goes on from the waiting screen to the
     * driver-not-found screen; its reschedule picks a date and a time, which become the ride's pickup time.
     */
    @Test
    fun aRideNoDriverTookUpShowsTheDriverNotFoundScreen() {
        val (screen, ride) = bookedRideWaitingForItsDriver()

        val tree = driverNotFoundOnceDispatchCancels(screen, ride)
        assertNotNull(tree.printTree(), waitFor {
            tree.printTree().takeIf { screen.getString(R.string.DispatchCancelled_MediumTitle) in it && screen.getString(R.string.TRSActionReschedule) in it }
        })

        tree.rootNode().requireText(screen.getString(R.string.TRSActionReschedule)).performClick()
        val day = java.time.ZonedDateTime.now().plusDays(2)
        (waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog } as DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        (waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog } as TimePickerDialog).apply {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val graph = (screen.application as PassengerAppApplication).generatedComponent() as AppComponent
        val pickup = waitFor { (graph.currentBookingRepositoryProvider.get().currentState() as? Result.Success)?.data?.pickupTime }!!
        assertEquals(listOf(day.toLocalDate(), 9, 30), listOf(pickup.toLocalDate(), pickup.hour, pickup.minute))
    }

    /** A ride waiting to be confirmed shows the pending screen, which goes on to the waiting screen once dispatch is assigning its driver. */
    @Test
    fun aRideWaitingToBeConfirmedShowsThePendingScreenUntilItsDriverIsBeingAssigned() {
        val graph = signIn()
        val ride = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCash() } }
        val booking = Backend.shared.area<BookingArea>().bookings[ride.id!!]!!
        booking.add("waitingTime", jsonOf("type" to "long"))
        graph.currentBookingRepositoryProvider.get().save(ride.copy(garriNia = DomainGarriNia.WAITING_CONFIRMATION_LONG_WAIT))
        val screen = openBookingScreen()
        runBlocking { graph.createPlaceBookingCoordinator().submit() }
        assertNotNull(waitFor { (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PendingElnoViaFragment)?.view })

        booking.add("waitingTime", jsonOf("type" to "short"))
        // The pending screen looks at the ride again every two seconds.
        assertNotNull(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? ZalvoBexFragment
        })
    }

    /**
     * The waiting screen's details offer the call: it opens the ride's call sheet, which dials support
     * at the number the app's settings give; a ride with no driver yet offers no driver to call.
     */
    @Test
    fun theCallSheetDialsSupport() {
        val app = RuntimeEnvironment.getApplication()
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+440000000000"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val (screen, _) = bookedRideWaitingForItsDriver()
        val waiting = screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as ZalvoBexFragment
        val tree = waiting.requireView().findViewById<ComposeView>(R.id.id_7f090147)
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { screen.getString(R.string.confirmed) in it } })
        tree.rootNode().requireText(screen.getString(R.string.can_wait_no_thanks)).performClick()
        waitFor { tree.rootNode().findText(screen.getString(R.string.ride_cancel_call_driver__btn)) }!!.performClick()

        val sheet = waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ElnoViaCallBottomSheetFragment>().firstOrNull()?.view as? ComposeView
        }!!
        waitFor { sheet.rootNode().findText("Call support") }!!.performClick()
        assertNull(sheet.rootNode().findText(screen.getString(R.string.text_call_driver)))

        val started = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:+440000000000", started!!.dataString)
    }

    /** The driver details' call option opens the ride's call sheet, whose "Call driver" dials the number the ride's driver has at the backend. */
    @Test
    fun theDriverIsCalledFromTheDriverDetails() {
        val app = RuntimeEnvironment.getApplication()
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+440000000001"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val (screen, _, tree) = driverDetailsOfAnAssignedDriver()

        tree.rootNode().requireText(screen.getString(R.string.text_call_driver)).performClick()
        val sheet = waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ElnoViaCallBottomSheetFragment>().firstOrNull()?.view as? ComposeView
        }!!
        waitFor { sheet.rootNode().findText(screen.getString(R.string.text_call_driver)) }!!.performClick()

        val started = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:+440000000001", started!!.dataString)
        leave(screen)
    }

    /** The driver details' share option hands the ride's tracking link, which the backend gives a confirmed ride, to the system's share chooser. */
    @Test
    fun theRideIsSharedFromTheDriverDetails() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, ride, tree) = driverDetailsOfAnAssignedDriver()

        waitFor { tree.rootNode().findText(screen.getString(R.string.delivery_buttonRideShare)) }!!.performClick()

        val chooser = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }!!
        val link = Backend.shared.area<BookingArea>().bookings[ride.id]!!.getAsJsonObject("publicElnoViaConfig")["url"].asString
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        leave(screen)
    }

    /** A ride booked now, placed and shown waiting for its driver on the booking screen, as the place-booking coordinator's submit shows it. */
    private fun bookedRideWaitingForItsDriver(): Pair<BookingActivity, Booking2> {
        val graph = signIn()
        val screen = openBookingScreen()
        startScreenStepRun(screen)
        val ride = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = DomainCash() } }
        graph.currentBookingRepositoryProvider.get().save(ride)
        runBlocking { graph.createPlaceBookingCoordinator().submit() }
        assertNotNull(waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? ZalvoBexFragment })
        return screen to ride
    }

    /**
     * A booked ride waiting for its driver, cancelled from the waiting screen: its button, enabled
     * once the ride's details are loaded, opens them, and their cancel asks to confirm; confirming cancels the ride at the backend and
     * opens its cancellation reasons.
     */
    private fun reasonsOfACancelledRide(): Triple<AppComponent, String, BookingActivity> {
        val (screen, ride) = bookedRideWaitingForItsDriver()
        val waiting = screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as ZalvoBexFragment
        val tree = waiting.requireView().findViewById<ComposeView>(R.id.id_7f090147)
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { screen.getString(R.string.confirmed) in it } })
        tree.rootNode().requireText(screen.getString(R.string.can_wait_no_thanks)).performClick()
        // The details' "Cancel ride" option cancels the ride.
        waitFor { tree.rootNode().findText(screen.getString(R.string.ride_cancel__btn)) }!!.performClick()
        (waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNotNull(waitFor { Backend.shared.area<BookingArea>().bookings[ride.id]!!["status"].asString.takeIf { it == "CUSTOMER_CANCELLED" } })
        return Triple((screen.application as PassengerAppApplication).generatedComponent() as AppComponent, ride.id!!, screen)
    }

    /** A booked ride whose driver dispatch assigned and is on the way, shown in the driver details on the booking screen. */
    private fun driverDetailsOfAnAssignedDriver(): Triple<BookingActivity, Booking2, ComposeView> {
        val (screen, ride) = bookedRideWaitingForItsDriver()

        val bookings = Backend.shared.area<BookingArea>()
        bookings.advance(ride.id!!, "ASSIGN")
        bookings.advance(ride.id!!, "ENROUTE")
        // The waiting screen looks at the ride again every poll interval (the clock moves on a second a look).
        val details = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment
        }!!
        val tree = details.requireView().findViewById<ComposeView>(R.id.id_7f090152)
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { "Driver" in it && "Toyota Prius" in it } })
        return Triple(screen, ride, tree)
    }

    /** Leaving the driver details stops their look at the ride, which the app's ride screens share. */
    /** Dispatch cancels [ride]: the waiting screen goes on to the driver-not-found screen, whose composed tree this gives. */
    private fun driverNotFoundOnceDispatchCancels(screen: BookingActivity, ride: Booking2): ComposeView {
        Backend.shared.area<BookingArea>().advance(ride.id!!, "DISPATCH_CANCELLED")
        val notFound = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverNotFoundFragment
        }!!
        return notFound.requireView().findViewById(R.id.id_7f090153)
    }

    private fun leave(screen: BookingActivity) {
        screen.supportFragmentManager.beginTransaction().remove(screen.supportFragmentManager.findFragmentById(R.id.id_7f090057)!!).commitNow()
    }

    /** The screen the app's launcher leads a signed-in passenger to. */
    private fun openBookingScreen(): BookingActivity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }
        return Robolectric.buildActivity(BookingActivity::class.java, next!!).setup().get()
    }

    /** Signs in a passenger with no ride under way (other tests' rides ended). */
    private fun signIn(): AppComponent {
        endRidesUnderWay("ana")
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        onboarded("ana")
        val issued = Backend.shared.area<AuthArea>().signIn("ana")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return graph
    }

    /** How many events of [name] the app's analytics logged. */
    private fun logged(name: String) = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.count { it.name == name }

    private inline fun <reified T : Fragment> sheetOn(screen: BookingActivity): T =
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }!!

    /** Chooses [type] among the sheet's reasons, once they are listed, and submits it. */
    private fun choose(viewModel: BaseCancellationReasonListViewModel, type: CancellationReasonType) {
        waitFor { viewModel.reasonItems.value?.takeIf { it.size == CancellationReasonType.values().size } }
        viewModel.reasonItems.value!!.first { it.selection == type }.let { it.onClick(it.selection!!) }
        viewModel.reasonListMapped.observeForever {}
        viewModel.reasonListMapped.value!!.onClick()
    }
}
