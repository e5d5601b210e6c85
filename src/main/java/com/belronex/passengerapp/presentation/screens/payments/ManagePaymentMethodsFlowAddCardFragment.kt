/*
 * Binds the add-card screen of the manage-payment-methods flow to its base fragment, typed with
 * ReasonStoreFactory.
 */
package com.belronex.passengerapp.presentation.screens.payments

import viewmodelfactory.ManagePaymentMethodsHiltFragment
import viewmodelfactory.ReasonStoreFactory

class ManagePaymentMethodsFlowAddCardFragment : ManagePaymentMethodsHiltFragment<ReasonStoreFactory>(ReasonStoreFactory::class.java)
