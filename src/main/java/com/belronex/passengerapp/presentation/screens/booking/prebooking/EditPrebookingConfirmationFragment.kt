/*
 * Extends the prebooking confirmation base with its own view model, adds a top padding modifier,
 * and forwards component updates to a BookingViewModel shared with the hosting activity. Once the
 * view exists, it starts its own view model. The shared view model is built through the injected
 * factory, so injection must finish before it is first read.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import javax.inject.Inject
import app.prebooking.EditPrebookingConfirmationFragmentBase
import app.prebooking.EditPrebookingConfirmationViewModel
import app.theme.Dimens
import app.injection.ViewModelFactory

internal class EditPrebookingConfirmationFragment :
    EditPrebookingConfirmationFragmentBase<EditPrebookingConfirmationViewModel>(
        EditPrebookingConfirmationViewModel::class.java
    ) {

    /**
     * The activityViewModels delegate is lazy and reads this factory only on its first access, so
     * it must be set by then.
     */
    @Inject
    lateinit var bookingViewModelFactory: ViewModelFactory<BookingViewModel>

    // Scoped to the hosting activity
    val bookingViewModel: BookingViewModel by activityViewModels { bookingViewModelFactory }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getModifier(): Modifier {
        return Modifier.padding(top = Dimens.Dimen24Sixth)
    }

    override fun onComponentUpdated() {
        bookingViewModel.onComponentUpdated()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }
}
