/*
 * Binds the add-card screen of the add-card flow to its base fragment, typed with
 * ReasonViewModelFactory.
 */
package com.belronex.passengerapp.presentation.screens.payments

import viewmodelfactory.AddCardFlowHiltFragment
import viewmodelfactory.ReasonViewModelFactory

class AddCardFlowAddCardFragment : AddCardFlowHiltFragment<ReasonViewModelFactory>(ReasonViewModelFactory::class.java)
