package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import android.os.Bundle
import android.app.Activity
import android.content.Intent
import com.stripe.android.CardProcessorStandIn
import paymentlauncher.StripeConfig
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment
import app.booking.offer.waitFor
import com.belronex.passengerapp.presentation.screens.login.waitFor as waitForValue
import backend.Backend
import backend.BookingArea
import backend.PlacesArea
import app.booking.offer.isSettled
import app.favourites.CurrencyAmountFormatter
import app.addresssearch.BaseSearchAddressFragment
import app.prebooking.pickVehicle
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment
import backend.FavouritesArea
import backend.jsonOf
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.belronex.passengerapp.R
import io.sentry.Sentry
import app.booking.NonBlankValidator
import app.injection.AppComponent
import app.validation.ValueValidator
import com.belronex.core.domain.model.address.DomainAddress
import app.domain.address.DomainCoordinates
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment
import kotlinx.coroutines.runBlocking
import usecase.createfavourite.CreateFavouriteUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.Lifecycle
import alrevel.AlreVelUseCase
import org.robolectric.Shadows.shadowOf
import app.booking.state.BookingState
import navigation.onboarding.backgroundBookingScreen
import navigation.NavigationParams
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity

/** A prebooking edited from its details in the history: the new date is saved at the backend. */
@RunWith(RobolectricTestRunner::class)
class HistoryEditPrebookingFragmentTest {

    @After
    fun close() = Sentry.close()

    /** Signs [phone] in with one prebooking (to an airport if [airport], through [via] if given, paid by [payment]) and opens its edit screen from its details in the history. */
    private fun openEdit(phone: String, booked: Boolean = true, cancellationFee: Double? = null, airport: Boolean = false,
                         via: JsonObject? = null, payment: JsonObject? = null): Triple<HistoryActivity, NavHostFragment, ComposeView> {
        val (history, navHost) = openHistoryWithPrebooking(phone, booked)
        payment?.let { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.add("payment", it) }
        via?.let { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.add("waypoints", JsonArray().apply { add(it) }) }
        cancellationFee?.let { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.addProperty("cancellationFee", it) }
        if (airport) Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.apply {
            getAsJsonObject("destination").add("locationTypes", JsonArray().apply { add("airport") })
            add("bookingProperties", jsonOf("flightInfo" to jsonOf("terminal" to "T1", "totalPassengers" to 1, "totalSmallBags" to 0, "totalLargeBags" to 0)))
        }
        navHost.navController.navigate(R.id.historyPrebookingDetails, bundleOf("bookingId" to "pre-$phone"))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryPrebookingDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Station Road" in details.printTree() }

        // The details' edit button opens the edit screen on the booking.
        details.rootNode().requireText(history.getString(R.string.booking_question_short)).performClick()
        return Triple(history, navHost, editShowing(navHost, "2 Station Road"))
    }

    /** The edit screen, once it is the history's screen again and shows [text]. */
    private fun editShowing(navHost: NavHostFragment, text: String): ComposeView {
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryEditPrebookingFragment }
        val edit = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { text in edit.printTree() }
        return edit
    }

    @Test
    fun aNewDateChosenOnTheEditScreenIsSavedAtTheBackend() {
        val phone = "+447700900193"
        val (history, _, edit) = openEdit(phone)

        // The date row (its field under the uppercased title) opens the date sheet; its date picker takes a new day.
        edit.rootNode().requireText(history.getString(R.string.date).uppercase()).parent!!.walk().first { "[click]" in it.describe() }.performClick()
        waitFor { history.supportFragmentManager.fragments.any { it is HistoryEditPrebookingDateFragment } }
        val sheet = history.supportFragmentManager.fragments.first { it is HistoryEditPrebookingDateFragment } as HistoryEditPrebookingDateFragment
        waitFor { sheet.dialog?.window?.decorView?.let { AbstractComposeView.findAll(it).isNotEmpty() } == true }
        val sheetView = AbstractComposeView.findAll(sheet.dialog!!.window!!.decorView).first() as ComposeView
        sheetView.rootNode().requireText(history.getString(R.string.wheel_date_field_title)).performClick()
        waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 27)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { "December 27, 2026" in sheetView.printTree() }

        // The sheet's save closes it, and the edit screen shows the new day; saving the edit
        // updates the backend's booking.
        sheetView.rootNode().requireText(history.getString(R.string.book_later_button)).performClick()
        waitFor { "27 Dec 2026" in edit.printTree() }
        edit.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.get("pickupTime").asString.startsWith("2026-12-27T") }
    }

    /** Cancels [phone]'s prebooking from its edit screen, once confirmed, and submits the reason titled [reason] on its reasons' sheet. */
    private fun cancelWithReason(phone: String, reason: Int): Pair<HistoryActivity, NavHostFragment> {
        val (history, navHost, edit) = openEdit(phone)
        // The secondary button, its title in sentence case, asks to confirm the cancellation.
        edit.rootNode().requireText(history.getString(R.string.string_7f130300).replaceFirstChar { it.uppercase() }).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.get("status").asString == "CUSTOMER_CANCELLED" }
        // The cancelled prebooking's reasons are asked next.
        waitFor { history.supportFragmentManager.fragments.any { it is HistoryConfirmationCancellationReasonListBottomSheetFragment } }
        val reasons = history.supportFragmentManager.fragments.first { it is HistoryConfirmationCancellationReasonListBottomSheetFragment }
            as HistoryConfirmationCancellationReasonListBottomSheetFragment
        waitFor { reasons.dialog?.window?.decorView?.let { AbstractComposeView.findAll(it).isNotEmpty() } == true }
        val reasonsView = AbstractComposeView.findAll(reasons.dialog!!.window!!.decorView).first() as ComposeView
        waitFor { history.getString(R.string.cancellation_reason_wait_time_title) in reasonsView.printTree() }
        reasonsView.rootNode().requireText(history.getString(reason)).performClick()
        reasonsView.rootNode().requireText(history.getString(R.string.cancellation_reason_submit)).performClick()
        return history to navHost
    }

    @Test
    fun theEditScreensCancelButtonCancelsThePrebookingAtTheBackendOnceConfirmedAndSendsTheReasonGiven() {
        val phone = "+447700900194"
        val (history, navHost) = cancelWithReason(phone, R.string.cancellation_reason_wait_time_title)

        // The chosen reason is sent for the prebooking; the sheet closes and the history is back on its list, loaded anew:
        // no prebooking is upcoming.
        waitFor { Backend.shared.area<BookingArea>().cancellationReasons["pre-$phone"]?.get("cancellationReason")?.asString == "WAIT_TIME" }
        waitFor { history.supportFragmentManager.fragments.none { it is HistoryConfirmationCancellationReasonListBottomSheetFragment } }
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryListFragment)?.view
            ?.let { history.getString(R.string.history_upcoming_bookings_empty_title) in (it as ComposeView).printTree() } == true }
        // The booking screen the history was opened from, back at the front, holds and draws the booking in memory, as its set-up does.
        val screen = backgroundBookingScreen.restart().resume().get()
        val inMemory = runBlocking { screen.viewModel.fetchCurrentBooking.getCurrentBookingFromMemory() } as BookingState.Placed
        waitFor { screen.viewModel.currentBooking.id == inMemory.domainBooking.id &&
            screen.viewModel.mapStateHolder.replayCache.lastOrNull()?.pickupMarker?.position == inMemory.domainBooking.pickupAddress?.coordinates }
    }

    /** A prebooking not yet priced, with a cancellation fee: the cancel's confirmation tells the fee in the configured currency. */
    @Test
    fun theCancelConfirmationOfAnUnpricedPrebookingTellsItsFeeInTheConfiguredCurrency() {
        val phone = "+447700900205"
        val (history, _, edit) = openEdit(phone, booked = false, cancellationFee = 4.0)
        edit.rootNode().requireText(history.getString(R.string.string_7f130300).replaceFirstChar { it.uppercase() }).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, CurrencyAmountFormatter(history.application).format(4.0, "GBP") in message)
    }

    /** A cancel the backend refuses (the ride ended meanwhile) shows the error dialog and asks for no reason. */
    @Test
    fun aCancelTheBackendRefusesShowsTheErrorAndAsksForNoReason() {
        val phone = "+447700900483"
        val (history, _, edit) = openEdit(phone)
        Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.addProperty("status", "COMPLETED")
        edit.rootNode().requireText(history.getString(R.string.string_7f130300).replaceFirstChar { it.uppercase() }).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { ShadowDialog.getLatestDialog() !== confirm && ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(history.getString(R.string.error_generic), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("COMPLETED", Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.get("status").asString)
        assertTrue(history.supportFragmentManager.fragments.none { it is HistoryConfirmationCancellationReasonListBottomSheetFragment })
    }

    /** "Other" among the reasons opens the custom reason's sheet; the reason typed there is sent for the prebooking. */
    @Test
    fun aCustomReasonTypedForTheCancelledPrebookingIsSent() {
        val phone = "+447700900196"
        val (history, navHost) = cancelWithReason(phone, R.string.cancellation_reason_other_title)
        val custom = waitForValue { history.supportFragmentManager.fragments.filterIsInstance<HistoryConfirmationCustomCancellationReasonBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        (custom.requireView() as ComposeView).rootNode().performTextReplacement("Plans changed")
        waitForValue { custom.viewModel.buttonModel.value }!!.onClick()

        val sent = waitForValue { Backend.shared.area<BookingArea>().cancellationReasons["pre-$phone"] }!!
        assertEquals("OTHER", sent["cancellationReason"].asString)
        assertEquals("Plans changed", sent["comment"].asString)
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryListFragment && history.supportFragmentManager.fragments.none { it is HistoryConfirmationCustomCancellationReasonBottomSheetFragment } }
    }

    @Test
    fun aSaveTheBackendRefusesShowsTheGenericErrorAndKeepsTheEditScreen() {
        val phone = "+447700900195"
        val (history, navHost, edit) = openEdit(phone)
        Backend.shared.area<BookingArea>().bookings.remove("pre-$phone")
        edit.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(history.getString(R.string.error_generic), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is HistoryEditPrebookingFragment)
    }

    /** A prebooking whose vehicle the route no longer offers is not saved: the edit screen says why. */
    @Test
    fun aSaveWithoutAServingVehicleShowsWhyAndSendsNothing() {
        val phone = "+447700900791"
        val (history, _, edit) = openEdit(phone, booked = false)
        val before = Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.deepCopy()
        edit.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { history.getString(R.string.vehicle_no_longer_service, "") in edit.printTree() }
        assertEquals(before, Backend.shared.area<BookingArea>().bookings["pre-$phone"])
    }

    /**
     * Opens [phone]'s prebooking's edit screen, whose pickup row opens the pickup search; [place],
     * searched at the backend by [query], is picked there, which closes the search.
     */
    private fun pickPickup(phone: String, query: String, place: String, payment: JsonObject? = null): Pair<HistoryActivity, NavHostFragment> {
        val (history, navHost) = openEdit(phone, payment = payment)
        pick(history, navHost, "1 High Street", query, place)
        return history to navHost
    }

    /** On the edit screen, the row showing [row] opens its address search, where [place], searched by [query], is picked. */
    private fun pick(history: HistoryActivity, navHost: NavHostFragment, row: String, query: String, place: String) {
        editShowing(navHost, row).rootNode().requireText(row).performClick()
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? BaseSearchAddressFragment<*>)?.view != null }
        val search = navHost.childFragmentManager.primaryNavigationFragment as BaseSearchAddressFragment<*>
        waitFor { search.viewModel.isSettled() }
        val screen = search.requireView() as ComposeView
        screen.rootNode().requireText(history.getString(R.string.searchAddress_searchField_hint)).performTextReplacement(query)
        waitFor { place in screen.printTree() }
        screen.rootNode().requireText(place).performClick()
    }

    /**
     * A pickup and a destination, each searched from its row of the edit screen, are shown there and sent by its save;
     * the screen's banner tells the fare of the new route against the fare when the edit began. Paid by card, the update
     * asks the card processor to authorise it; approved, it is confirmed at the backend and the app follows the ride.
     */
    @Test
    fun aPickupAndADestinationSearchedFromTheEditScreenReachTheBackendOnSave() {
        val phone = "+447700900197"
        Backend.shared.area<PlacesArea>().addPlace("Mill Lane 4", 51.49, -0.13)
        Backend.shared.area<PlacesArea>().addPlace("Quarry Close 8", 51.53, -0.11)
        val (history, navHost) = pickPickup(phone, "mill", "Mill Lane 4", jsonOf("paymentMethodType" to "personalCard", "id" to "pm_edit"))
        // Each search closes onto the edit screen, which shows the place picked.
        pick(history, navHost, "2 Station Road", "quarry", "Quarry Close 8")
        val editAgain = editShowing(navHost, "Quarry Close 8")
        assertTrue("Mill Lane 4" in editAgain.printTree())
        val priceUpdate = Regex(history.getString(R.string.edit_day_time_price_update, "(\\S+)", "(\\S+)"))
        val fares = waitForValue { priceUpdate.find(editAgain.printTree())?.groupValues }!!
        assertTrue(fares.toString(), fares[1] != fares[2])

        editAgain.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        val saved = { key: String -> Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.get(key)?.asJsonObject?.get("address")?.asString }
        waitFor { saved("origin") == "Mill Lane 4" && saved("destination") == "Quarry Close 8" }
        val authorisation = waitForValue { shadowOf(history).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
        CardProcessorStandIn.approve()
        try {
            shadowOf(history).receiveResult(authorisation.intent, Activity.RESULT_OK, Intent())
            waitFor { !Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.has("pendingPayment") }
        } finally {
            CardProcessorStandIn.reset()
        }
        val ride = waitForValue { shadowOf(history.application).nextStartedActivity?.getParcelableExtra<NavigationParams.ElnoVia>("EXTRA_NAVIGATION_PARAMS") }!!
        assertEquals("pre-$phone", ride.bookingId)
    }

    /** A pickup picked outside the served areas gets no offers: the edit screen shows the no-coverage error. */
    @Test
    fun aPickupOutsideCoverageShowsTheNoCoverageError() {
        val phone = "+447700900198"
        Backend.shared.area<PlacesArea>().addPlace("Firth Quay 9", 55.95, -3.19)
        val (history) = pickPickup(phone, "firth", "Firth Quay 9")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(history.getString(R.string.no_coverage_native_error_body), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * Saves a favourite at [address] for [phone], opens the edit screen's search of [row] (the pickup's or the
     * destination's), and taps the favourite's action there, which opens its actions sheet over the history.
     */
    private fun openFavouriteActions(phone: String, row: String, address: String): Triple<HistoryActivity, NavHostFragment, ComposeView> {
        val (history, navHost, edit) = openEdit(phone)
        val graph = (history.application as PassengerAppApplication).generatedComponent() as AppComponent
        runBlocking {
            CreateFavouriteUseCaseImpl(graph.createFavouriteRepository(), ValueValidator(NonBlankValidator()))
                .createFavourite(DomainAddress(description = address, coordinates = DomainCoordinates(51.51, -0.09)), DomainFavouriteType.CUSTOM, "Saved")
        }
        edit.rootNode().requireText(row).performClick()
        waitFor { navHost.childFragmentManager.primaryNavigationFragment.let { it !is HistoryEditPrebookingFragment && it?.view != null } }
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { address in screen.printTree() }

        screen.rootNode().walk().first { "image(ic_remove" in it.describe() }.performClick()
        waitFor { navHost.childFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().singleOrNull()?.view
            ?.let { history.getString(R.string.confirm_list_item_favourites_delete_favourite_title) in (it as ComposeView).printTree() } == true }
        return Triple(history, navHost, screen)
    }

    /** The edit screen's pickup search's add-home row opens the add-favourite flow for a home. */
    @Test
    fun anAddHomeRowInTheEditSearchOpensTheAddFavouriteFlowForAHome() {
        val (history, navHost, edit) = openEdit("+447700900206")
        edit.rootNode().requireText("1 High Street").performClick()
        waitFor { navHost.childFragmentManager.primaryNavigationFragment.let { it !is HistoryEditPrebookingFragment && it?.view != null } }
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val addHome = history.getString(R.string.location_list_item_favourite_action_add_home)
        waitFor { addHome in screen.printTree() }
        while (shadowOf(history.application).nextStartedActivity != null) Unit

        screen.rootNode().requireText(addHome).performClick()
        val started = waitForValue { shadowOf(history.application).nextStartedActivity }!!
        assertEquals(DomainFavouriteType.HOME, started.getParcelableExtra<NavigationParams.CreateFavourite>("EXTRA_NAVIGATION_PARAMS")!!.favouriteType)
    }

    /**
     * A saved favourite's action in the edit screen's pickup search opens its actions sheet over the history; its
     * edit closes the sheet and opens the manage-favourites flow on that favourite. Edited there, it is listed at its
     * new address when the search is back, and picked at that address.
     */
    @Test
    fun aFavouritesActionInTheEditSearchOpensItsActionsSheet() {
        val (history, navHost) = openFavouriteActions("+447700900199", "1 High Street", "Pier Walk 5")
        val search = navHost.childFragmentManager.primaryNavigationFragment!!
        assertTrue(search is SearchHistoryEditPrebookingPickupAddressFragment)
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().single()
        assertEquals("Pier Walk 5", sheet.viewModel.selectedFavourite?.address?.description)

        (sheet.requireView() as ComposeView).rootNode().requireText(history.getString(R.string.confirm_list_item_favourites_edit_favourite_title)).performClick()
        waitFor { navHost.childFragmentManager.fragments.none { it is FavouriteActionsBottomSheetFragment } }
        val started = shadowOf(history.application).nextStartedActivity!!
        assertEquals(ManageFavouritesFlowActivity::class.java.name, started.component!!.className)
        val favourite = started.getParcelableExtra<NavigationParams.AlreVel>("EXTRA_NAVIGATION_PARAMS")!!.favourite
        assertEquals("Pier Walk 5", favourite.address.description)

        // Edited as the manage flow saves it; the flow closes, and the search, paused behind it, resumes.
        val graph = (history.application as PassengerAppApplication).generatedComponent() as AppComponent
        runBlocking {
            AlreVelUseCase(graph.createFavouriteRepository(), ValueValidator(NonBlankValidator()))
                .alreVel(favourite.copy(address = DomainAddress(description = "Harbour Row 7", coordinates = DomainCoordinates(51.52, -0.08))))
        }
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            navHost.childFragmentManager.beginTransaction().setMaxLifecycle(search, state).commitNow()
        }
        val screen = search.requireView() as ComposeView
        waitFor { "Harbour Row 7" in screen.printTree() }
        screen.rootNode().requireText("Harbour Row 7").performClick()
        assertTrue("Pier Walk 5" !in editShowing(navHost, "Harbour Row 7").printTree())
    }

    /**
     * A saved favourite deleted through its actions sheet from the edit screen's destination search: once confirmed it is
     * deleted at the backend, the sheet closes and the search, sharing the sheet's view model, lists it no more.
     */
    @Test
    fun aFavouriteDeletedFromTheDestinationSearchLeavesItsList() {
        val (history, navHost, screen) = openFavouriteActions("+447700900300", "2 Station Road", "Dock Yard 3")
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SearchHistoryEditPrebookingDestinationAddressFragment)
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().single()
        (sheet.requireView() as ComposeView).rootNode().requireText(history.getString(R.string.confirm_list_item_favourites_delete_favourite_title)).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { Backend.shared.area<FavouritesArea>().favourites.values.none { it["address"].asString == "Dock Yard 3" } }
        waitFor { navHost.childFragmentManager.fragments.none { it is FavouriteActionsBottomSheetFragment } }
        waitFor { "Dock Yard 3" !in screen.printTree() }
    }

    @Test
    fun aVehiclePickedOnTheEditScreensVehicleListReachesTheBackendOnSave() {
        val phone = "+447700900198"
        val (history, navHost, edit) = openEdit(phone)

        // The vehicle row (the booked Standard) opens the route's vehicle list; a vehicle picked and confirmed closes it.
        waitFor { "Standard" in edit.printTree() }
        edit.rootNode().requireText("Standard").performClick()
        val list = waitForValue { history.supportFragmentManager.fragments.filterIsInstance<HistoryEditPrebookingVehicleListFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        pickVehicle(list.viewModel, list.requireView() as ComposeView, "Executive")
        waitFor { history.supportFragmentManager.fragments.none { it is HistoryEditPrebookingVehicleListFragment } }
        assertEquals(R.id.historyEditPrebooking, navHost.navController.currentDestination!!.id)

        // The edit screen shows the vehicle, and its save sends the offer to the backend.
        val editAgain = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "Executive" in editAgain.printTree() }
        editAgain.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.get("offerId")?.asString?.startsWith("offer-executive-") == true }
    }

    /** The vehicle list opened for a fleet the app no longer holds closes itself (the coordinator's onVehicleDismissed), onto the edit screen. */
    @Test
    fun aVehicleListWhoseFleetIsGoneClosesOntoTheEditScreen() {
        val phone = "+447700900794"
        val (history, navHost, edit) = openEdit(phone)
        waitFor { "Standard" in edit.printTree() }
        var opened = false
        history.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { opened = opened || f is HistoryEditPrebookingVehicleListFragment }
        }, false)
        ((history.application as PassengerAppApplication).generatedComponent() as AppComponent).currentFleetsRepositoryProvider.get().currentFleetsFlow()
        edit.rootNode().requireText("Standard").performClick()
        waitFor { opened && history.supportFragmentManager.fragments.none { it is HistoryEditPrebookingVehicleListFragment } }
        assertEquals(R.id.historyEditPrebooking, navHost.navController.currentDestination!!.id)
    }

    /** Opens [phone]'s edit screen and adds the via "Quarry Row 3" through its add-via icon and search. */
    private fun addVia(phone: String): Triple<HistoryActivity, NavHostFragment, ComposeView> {
        Backend.shared.area<PlacesArea>().addPlace("Quarry Row 3", 51.5, -0.11)
        val (history, navHost, edit) = openEdit(phone)
        waitFor { "drawable_7f070112" in edit.printTree() }
        edit.rootNode().walk().first { "drawable_7f070112" in it.describe() }.performClick()
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? SearchHistoryEditPrebookingViaAddressFragment)?.view != null }
        val search = navHost.childFragmentManager.primaryNavigationFragment as SearchHistoryEditPrebookingViaAddressFragment
        waitFor { search.viewModel.isSettled() }
        val screen = search.requireView() as ComposeView
        waitFor { history.getString(R.string.searchAddress_searchField_hint) in screen.printTree() }
        screen.rootNode().requireText(history.getString(R.string.searchAddress_searchField_hint)).performTextReplacement("quarry")
        waitFor { "Quarry Row 3" in screen.printTree() }
        screen.rootNode().requireText("Quarry Row 3").performClick()
        return Triple(history, navHost, editShowing(navHost, "Quarry Row 3"))
    }

    /**
     * The pickup row's add-via icon opens the via search; the place picked there is added to the
     * booking's vias, the search closes, and the edit's save sends the via to the backend.
     */
    @Test
    fun aViaAddedFromTheEditScreenReachesTheBackendOnSave() {
        val phone = "+447700900200"
        val (history, _, edit) = addVia(phone)
        edit.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.get("waypoints")?.toString()?.contains("Quarry Row 3") == true }
    }

    /** A via without coordinates is an unrecognised location: the save says so under its row instead of saving. */
    @Test
    fun aSaveWithAViaWithoutCoordinatesShowsItIsUnrecognisedUnderItsRow() {
        val (history, _, edit) = openEdit("+447700900294", via = jsonOf("address" to "Old Quarry"))
        waitFor { "Old Quarry" in edit.printTree() }
        edit.rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { history.getString(R.string.unrecognised_location) in edit.printTree() }
    }

    /**
     * A via's remove icon takes it off the booking: its row leaves the edit screen, and stays off
     * once the reload the screen started on its return from the search has ended.
     */
    @Test
    fun aViasRemoveIconTakesItOffTheEditedBooking() {
        val (_, navHost, edit) = addVia("+447700900291")
        val viewModel = (navHost.childFragmentManager.primaryNavigationFragment as HistoryEditPrebookingFragment).viewModel
        edit.rootNode().walk().first { "drawable_7f070138" in it.describe() }.performClick()
        waitFor { viewModel.loadingState.value == false }
        waitFor { "Quarry Row 3" !in edit.printTree() }
    }

    /** A tap on a via's row opens the via search for it; the via stays on the edited booking. */
    @Test
    fun aViasRowOpensTheViaSearchAndKeepsTheVia() {
        val (_, navHost, edit) = addVia("+447700900295")
        val viewModel = (navHost.childFragmentManager.primaryNavigationFragment as HistoryEditPrebookingFragment).viewModel
        edit.rootNode().requireText("Quarry Row 3").performClick()
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? SearchHistoryEditPrebookingViaAddressFragment)?.view != null }
        assertTrue(viewModel.booking?.waypoints.orEmpty().any { it.description == "Quarry Row 3" })
    }

    /**
     * A prebooking to an airport with its terminal: the edit screen's flight row opens the flight sheet, the terminal
     * changed and confirmed there closes it onto the edit screen, and the edit's save sends the flight to the backend.
     */
    @Test
    fun aFlightChangedOnTheEditScreensFlightSheetReachesTheBackendOnSave() {
        val phone = "+447700900292"
        val (history, navHost, edit) = openEdit(phone, airport = true)
        val flight = history.getString(R.string.pick_up_time_terminal, "T1")
        waitFor { flight in edit.printTree() }
        edit.rootNode().requireText(flight).performClick()
        val sheet = waitForValue { navHost.childFragmentManager.fragments.filterIsInstance<HistoryEditPrebookingCaltaRixFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val form = sheet.requireView() as ComposeView
        waitFor { "field=\"T1\"" in form.printTree() }
        form.rootNode().requireText("PassengerTextField-" + history.getString(R.string.flight_tracker_edit_text_address_hint)).performTextReplacement("T2")
        form.rootNode().requireText(history.getString(R.string.flight_tracker_confirm)).performClick()
        waitFor { navHost.childFragmentManager.fragments.none { it is HistoryEditPrebookingCaltaRixFragment } }
        assertEquals(R.id.historyEditPrebooking, navHost.navController.currentDestination!!.id)

        editShowing(navHost, history.getString(R.string.pick_up_time_terminal, "T2"))
            .rootNode().requireText(history.getString(R.string.pre_booking_edit_save)).performClick()
        waitFor { Backend.shared.area<BookingArea>().bookings["pre-$phone"]!!.getAsJsonObject("bookingProperties")
            .getAsJsonObject("flightInfo").get("terminal").asString == "T2" }
    }
}
