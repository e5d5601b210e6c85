/*
 * Sets up the tips activity with a data-bound layout whose viewModel variable is the activity's
 * view model, then starts that view model after the content view is set.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.FragmentViewBinding
import com.belronex.passengerapp.R
import app.tips.HiltTipsActivity
import app.tips.TipOptionsViewModelFactory

class TipsActivity : HiltTipsActivity<TipOptionsViewModelFactory>() {

    lateinit var binding: FragmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate<FragmentViewBinding>(
            layoutInflater,
            R.layout.activity_tips,
            null,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this@TipsActivity
        binding.viewModel = viewModel
        setContentView(binding.root)

        viewModel.onStart()
    }
}
