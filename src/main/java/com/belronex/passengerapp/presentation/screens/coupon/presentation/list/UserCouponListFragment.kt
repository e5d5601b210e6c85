/*
 * Shows the coupon list as a Compose screen on the injected view model, starting the view model
 * whenever the view is built and notifying it on every resume.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.coupon.InjectableCouponListFragment
import app.promocodes.CouponListScreen
import app.theme.PassengerTheme

/** The promo codes flow's screen: the passenger's coupons and the cell that adds a code. */
class UserCouponListFragment : InjectableCouponListFragment<UserCouponListViewModel>(UserCouponListViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView runs first, and its returned view is discarded in favour of the
        // ComposeView below. onStart runs on each view creation, so it runs again when the screen
        // comes back from the back stack.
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
