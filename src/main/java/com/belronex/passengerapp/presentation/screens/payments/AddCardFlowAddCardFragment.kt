package com.belronex.passengerapp.presentation.screens.payments

import viewmodelfactory.AddCardFlowBaseFragment
import viewmodelfactory.ReasonViewModelFactory

/**
 * The base fragment builds its view model from ReasonViewModelFactory.
 */
class AddCardFlowAddCardFragment : AddCardFlowBaseFragment<ReasonViewModelFactory>(ReasonViewModelFactory::class.java)
