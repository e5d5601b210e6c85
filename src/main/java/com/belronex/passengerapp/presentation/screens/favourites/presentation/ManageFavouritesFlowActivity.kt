package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.belronex.passengerapp.R
import databinding.ActivityManageFavouritesFlowBinding
import favourites.ManageFavouritesViewModel
import flow.BaseManageFlowActivity

/**
 * Flow host for managing favourites; also owns the ManageFavouritesViewModel that fragments reach
 * with activityViewModels.
 */
class ManageFavouritesFlowActivity : BaseManageFlowActivity<ManageFavouritesViewModel>() {

    private lateinit var binding: ActivityManageFavouritesFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate<ActivityManageFavouritesFlowBinding>(layoutInflater, R.layout.activity_manage_favourites_flow, null, false).apply {
            lifecycleOwner = this@ManageFavouritesFlowActivity
            viewModel = this@ManageFavouritesFlowActivity.viewModel
        }

        setContentView(binding.root)

        // Called once here after binding, so it does not repeat each time the activity resumes.
        viewModel.onResume()
    }
}
