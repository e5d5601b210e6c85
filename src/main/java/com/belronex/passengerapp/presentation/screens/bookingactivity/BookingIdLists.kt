/*
 * Declares four read-only, ordered lists of menu view resource ids, two longer lists and two
 * holding a single id each.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import com.belronex.passengerapp.R

val menuItemIds = listOf(
    R.id.payment_button,
    R.id.promo_chip,
    R.id.action_messages,
    R.id.enable_features,
    R.id.action_custom2,
    R.id.action_custom3,
    R.id.action_settings,
    R.id.action_help,
    R.id.action_about,
    R.id.action_logout,
)

/**
 * Shares seven ids with menuItemIds in a different order, drops payment_button, enable_features
 * and action_custom2, and adds action_custom1, 4, 5 and 6.
 */
val extendedMenuItemIds = listOf(
    R.id.action_help,
    R.id.action_messages,
    R.id.action_custom3,
    R.id.action_custom4,
    R.id.promo_chip,
    R.id.action_custom5,
    R.id.action_custom1,
    R.id.action_custom6,
    R.id.action_settings,
    R.id.action_about,
    R.id.action_logout
)

val primaryMenuIds: List<Int> = listOf(R.id.action_help)

val secondaryMenuIds: List<Int> = listOf(R.id.payment_button)
