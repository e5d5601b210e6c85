/*
 * Binds a fragment to RequestViewModel through its base constructor and adds no behaviour of its
 * own.
 */
package com.belronex.passengerapp.presentation.screens.booking.caltarix

import app.screens.caltarix.HiltFragmentBase
import app.screens.caltarix.RequestViewModel

class OfferCaltaRixFragment :
    HiltFragmentBase<RequestViewModel>(RequestViewModel::class.java)
