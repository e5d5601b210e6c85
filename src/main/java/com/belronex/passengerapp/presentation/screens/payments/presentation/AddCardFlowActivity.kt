/*
 * Hosts the add-card flow: on creation it inflates a data-bound layout and starts the view model,
 * and it passes activity results down to the fragment inside its flow container.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import app.binding.FragmentBindingBase
import app.payment.presentation.InjectableAddCardFlowActivity
import com.belronex.passengerapp.R
import viewmodelfactory.ReasonDialogFactory

class AddCardFlowActivity : InjectableAddCardFlowActivity<ReasonDialogFactory>() {

    // Forwards the result to the first child fragment of the container fragment.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first child of the container fragment gets the result; with no container or no
        // child, nothing is forwarded.
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.addCardFlowFragmentContainer)?.let {
            it.childFragmentManager.fragments.getOrNull(0)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentBindingBase.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // This runs after the layout is set, once per onCreate, so again after each recreation.
        viewModel.onStart()
    }
}
