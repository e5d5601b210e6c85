/*
 * Specializes EditPrebookingCaltaRixFragmentBase with PrebookingSelectionViewModel by passing its
 * class object, adding no members of its own.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.prebooking.EditPrebookingCaltaRixFragmentBase
import app.prebooking.PrebookingSelectionViewModel

class EditPrebookingConfirmationCaltaRixFragment :
    EditPrebookingCaltaRixFragmentBase<PrebookingSelectionViewModel>(
        PrebookingSelectionViewModel::class.java
    )
