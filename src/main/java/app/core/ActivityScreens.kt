/*
 * Holds one shared Flow per named screen, each built once when the object is first accessed, from
 * a fully qualified activity class name. Some entries also pass clearTask or clearTop arguments.
 * Several entries name the same class and differ only in those arguments. A caller picks a variant
 * by which property it reads, not by passing flags.
 */
package app.core

import app.navigation2.Flow

internal object ActivityScreens {

    /**
     * Names the same class as the two entries below, but it is the only entry here that passes
     * clearTask, and it also sets clearTop to true.
     */
    val bookingActivityFlagged = Flow(
        className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity",
        clearTask = true,
        clearTop = true,
    )
    /**
     * Passes exactly the same arguments as bookingActivityRetry, so both get Flow's defaults and
     * differ only by name.
     */
    val bookingActivityLegacy = Flow(
        className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity",
    )
    val bookingActivityRetry = Flow(
        className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity",
    )

    val profileActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity",
    )
    val managePaymentMethodsFlow = Flow(
        className = "com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity",
    )
    val addCardFlow = Flow(
        className = "com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity",
    )
    val historyActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity",
    )
    /**
     * Sets clearTop to false explicitly, while most entries leave it to Flow's default.
     * loginActivityFlagged is the same class with clearTop set to true.
     */
    val loginActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.login.LoginActivity",
        clearTop = false,
    )
    val loginActivityFlagged = Flow(
        className = "com.belronex.passengerapp.presentation.screens.login.LoginActivity",
        clearTop = true,
    )
    val onboardingActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity",
    )
    val aboutActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity",
    )
    val tipsActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity",
    )
    val manageFavouritesFlow = Flow(
        className = "com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity",
    )
    val addFavouriteFlow = Flow(
        className = "com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity",
    )
    val settingsActivity = Flow(
        className = "com.belronex.passengerapp.presentation.screens.settings.SettingsActivity",
    )
    val manageCouponsFlow = Flow(
        className = "com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity",
    )
    val questionsFlow = Flow(
        className = "com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity",
    )
}
