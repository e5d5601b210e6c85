package com.belronex.passengerapp.presentation.screens.payments

import androidx.fragment.app.FragmentContainerView
import app.tips.TipOptionsViewModelFactory
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodelfactory.ReasonDialogFactory

@RunWith(RobolectricTestRunner::class)
class PaymentFlowHostsTest {

    @Test
    fun flowHostsAreInjectedAndBindTheirLayouts() {
        // Each host is injected from its activity component and binds its layout through data binding.
        val addCard = Robolectric.buildActivity(AddCardFlowActivity::class.java).setup().get()
        assertNotNull(addCard.findViewById<FragmentContainerView>(R.id.addCardFlowFragmentContainer))
        assertTrue(addCard.viewModel is ReasonDialogFactory)

        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        assertSame(tips.viewModel, tips.binding.viewModel)
        assertTrue(tips.viewModel is TipOptionsViewModelFactory)
    }
}
