/*
 * Specializes EditPrebookingDateFragmentBase with PaymentAuthorizationViewModel by passing its
 * class object, adding no members of its own.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.prebooking.EditPrebookingDateFragmentBase
import app.prebooking.PaymentAuthorizationViewModel

class EditPrebookingConfirmationDateFragment :
    EditPrebookingDateFragmentBase<PaymentAuthorizationViewModel>(
        PaymentAuthorizationViewModel::class.java
    )
