/*
 * Binds the generic offer-date bottom sheet to PrebookingDateTimeViewModel; all its behaviour
 * comes from the Hilt base class.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect

import app.booking.datetimeselect.OfferDateBottomSheetHiltFragment
import app.booking.datetimeselect.PrebookingDateTimeViewModel

class OfferDateBottomSheetFragment :
    OfferDateBottomSheetHiltFragment<PrebookingDateTimeViewModel>(PrebookingDateTimeViewModel::class.java)
