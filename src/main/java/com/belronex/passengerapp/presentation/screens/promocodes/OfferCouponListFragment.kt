/*
 * Shows the offer coupon list in a ComposeView. The view model is started each time a view is
 * created and resumed whenever the fragment resumes, and the coupon list screen reads its state
 * from that same view model.
 */
package com.belronex.passengerapp.presentation.screens.promocodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.promocodes.CouponListScreen
import app.promocodes.OfferCouponListFragmentBase
import app.promocodes.OfferCouponListViewModel
import app.theme.PassengerTheme

/** The booking's coupon list: the coupons for the current offer, the one redeemed for the booking on top. */
class OfferCouponListFragment : OfferCouponListFragmentBase<OfferCouponListViewModel>(OfferCouponListViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This runs on every view creation, including after recreation, and before the Compose
        // content is set.
        viewModel.onStart()
        return ComposeView(requireContext()).apply {
            setContent { PassengerTheme(false) { CouponListScreen(viewModel) } }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
