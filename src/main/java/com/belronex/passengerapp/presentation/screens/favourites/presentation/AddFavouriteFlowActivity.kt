/*
 * Hosts the add-favourite flow. After base setup it stops the soft keyboard from resizing the
 * window and inflates the flow layout through data binding. The activity is the lifecycle owner so
 * bound LiveData updates, then the root becomes the content view.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.R
import app.binding.FrameContainerBinding
import app.favourites.inject.FavouriteActionsViewModelFactory
import favourites.flow.AddFavouriteFlowActivityBase

class AddFavouriteFlowActivity : AddFavouriteFlowActivityBase<FavouriteActionsViewModelFactory>() {

    private lateinit var binding: FrameContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate<FrameContainerBinding>(layoutInflater, R.layout.activity_add_favourite_flow, null, false).apply {
            lifecycleOwner = this@AddFavouriteFlowActivity
            viewModel = this@AddFavouriteFlowActivity.viewModel
        }

        setContentView(binding.root)

        // Called from onCreate rather than onResume, so it runs only when the activity is created
        // or recreated.
        viewModel.onResume()
    }
}
