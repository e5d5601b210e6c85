/*
 * Hosts the ZalvoBex Compose screen in a data-bound layout and reports itself as not dismissible.
 * Polling is cancelled on pause, and the view model's onResume runs on resume. onCreateView
 * observes driver updates from the main view model for the view's lifetime, starts the elnoVia
 * view model, sets the content and returns the binding root.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import zalvobex.ZalvoBexViewModel
import zalvobex.HiltZalvoBexFragment
import app.binding.ComposeHostBindingBase
import com.belronex.passengerapp.R
import app.theme.PassengerTheme

class ZalvoBexFragment : HiltZalvoBexFragment<ZalvoBexViewModel>(ZalvoBexViewModel::class.java) {

    override val isNotPrebookingAuthorization get() = false

    override val isDismissible get() = false


    override fun onPause() {
        super.onPause()
        viewModel.cancelPolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: ComposeHostBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.fragment_assigning_driver, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        mainViewModel.driverLiveData.observe(
            viewLifecycleOwner,
            ZalvoBexObserver { handleDriverUpdate(it) }
        )

        elnoViaViewModel.onStart()
        binding.composeView.setContent {
            PassengerTheme(false) {
                ZalvoBexContent(fragment = this@ZalvoBexFragment)
            }
        }

        return binding.root
    }


    /**
     * Equality and hash follow the wrapped function, so wrappers around the same lambda instance
     * compare equal.
     */
    class ZalvoBexObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is ZalvoBexObserver && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

}
