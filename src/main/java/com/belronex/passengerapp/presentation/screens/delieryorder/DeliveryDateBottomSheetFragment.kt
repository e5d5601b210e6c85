package com.belronex.passengerapp.presentation.screens.delieryorder

import app.deliveryorder.DeliveryDateTimeViewModel
import app.deliveryorder.HiltBottomSheetFragmentBase

/**
 * The delivery order's date and time sheet (the fragment its Hilt base, injector and the delivery
 * coordinator's date task name): the shared date and time sheet on the delivery's view model.
 */
class DeliveryDateBottomSheetFragment :
    HiltBottomSheetFragmentBase<DeliveryDateTimeViewModel>(DeliveryDateTimeViewModel::class.java)
