package com.belronex.passengerapp.presentation.screens.payments

import viewmodelfactory.ManagePaymentMethodsFlowBaseFragment
import viewmodelfactory.ReasonStoreFactory

/**
 * The base fragment builds its view model from the ReasonStoreFactory class passed here.
 */
class ManagePaymentMethodsFlowAddCardFragment : ManagePaymentMethodsFlowBaseFragment<ReasonStoreFactory>(ReasonStoreFactory::class.java)
