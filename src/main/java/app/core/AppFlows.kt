package app.core

import app.navigation2.Flow

/**
 * The flows the navigators open, under the names they open them by; each is one of the screens in
 * [ActivityScreens].
 */
internal object AppFlows {
    /** After a custom booking is cancelled: a fresh booking screen, clearing the task above it. */
    val primary: Flow = ActivityScreens.bookingActivityFlagged

    /** After any other booking is cancelled. */
    val secondary: Flow = ActivityScreens.bookingActivityRetry

    /** The booking screen, opened with the navigation parameters a screen hands on. */
    val flowNavigation: Flow = ActivityScreens.bookingActivityLegacy

    /** Creating a favourite, opened with the favourite type to create. */
    val paramsFlow: Flow = ActivityScreens.addFavouriteFlow

    /** The favourites, opened to search or pick one. */
    val secondaryFlow: Flow = ActivityScreens.manageFavouritesFlow

    /** The booking screen as the flow navigator opens it by default, and its flagged form. */
    val standard: Flow = ActivityScreens.bookingActivityLegacy
    val alternate: Flow = ActivityScreens.bookingActivityFlagged

    /** Adding a card, from the booking's payment step. */
    val defaultFlow: Flow = ActivityScreens.addCardFlow

    /** Where onboarding leaves for once it is done. */
    val Home: Flow = ActivityScreens.bookingActivityFlagged
}
