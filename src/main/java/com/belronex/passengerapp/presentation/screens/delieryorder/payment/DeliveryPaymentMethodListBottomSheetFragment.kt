package com.belronex.passengerapp.presentation.screens.delieryorder.payment

import app.payment.delivery.FilteredListViewModel
import app.payment.delivery.InjectableDeliveryPaymentMethodListFragment

/**
 * The delivery order's payment method list (the sheet its Hilt base and injector name): the
 * delivery form's list over the order, its view model as the delivery payment list graph makes it.
 */
class DeliveryPaymentMethodListBottomSheetFragment :
    InjectableDeliveryPaymentMethodListFragment<FilteredListViewModel>(FilteredListViewModel::class.java)
