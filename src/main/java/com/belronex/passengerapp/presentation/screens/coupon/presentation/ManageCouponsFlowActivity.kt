package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.FrameBinding
import app.factory.ApplicationViewModelFactory
import app.factory.InjectableCouponsActivity
import com.belronex.passengerapp.R

/**
 * The promo codes flow's host, opened from the side menu; its layout is bound as data binding binds
 * it, and the view model starts the flow with the screen's navigation parameters.
 */
class ManageCouponsFlowActivity : InjectableCouponsActivity<ApplicationViewModelFactory>() {

    lateinit var binding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_manage_coupons_flow, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.onStart()
    }
}
