/*
 * Follows the same creation sequence as the add-favourite host, with a FrameFragmentBinding
 * layout. It pins the window against keyboard resizing and binds its view model with the activity
 * as lifecycle owner. It sets the root as content and notifies the view model once.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.R
import app.binding.FrameFragmentBinding
import app.favourites.inject.ManageFavouritesViewModelFactory
import favourites.flow.ManageFavouritesFlowActivityBase

/**
 * Flow host for managing favourites; also owns the ManageFavouritesViewModelFactory that fragments reach
 * with activityViewModels.
 */
class ManageFavouritesFlowActivity : ManageFavouritesFlowActivityBase<ManageFavouritesViewModelFactory>() {

    private lateinit var binding: FrameFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Inflated with a null parent and without attaching; setContentView below attaches the
        // root.
        binding = DataBindingUtil.inflate<FrameFragmentBinding>(layoutInflater, R.layout.activity_manage_favourites_flow, null, false).apply {
            lifecycleOwner = this@ManageFavouritesFlowActivity
            viewModel = this@ManageFavouritesFlowActivity.viewModel
        }

        setContentView(binding.root)

        // Runs once per activity creation, not on later resumes.
        viewModel.onResume()
    }
}
