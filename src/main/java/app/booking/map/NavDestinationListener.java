/*
 * Runs on each navigation destination change and reconfigures the booking screen for the new
 * destination. It blocks the bottom sheet unless the current screen is the pickup address screen,
 * cancels the view model's pending setup and initial jobs, and updates the loading state. It then
 * posts the primary and secondary chips, sets location refresh, and posts OpenMenuEvent(false) for
 * extended menu destinations. The destination id is checked against the id sets in BookingIdLists
 * to decide each of these, and BookingFlowStepChangeContinuation is passed to Gm.h_2.b last.
 */
package app.booking.map;

import androidx.lifecycle.ViewModelKt;

import app.core.Event;
import app.coupon.model.ChipModel;
import app.coupon.model.DrawableResourceImageModel;
import app.ui.common.BaseScreenFragment;
import ui.StringResolver;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BlockableBottomSheetBehaviour;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingIdLists;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.bookingactivity.UpdateMenuChipContinuation;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class NavDestinationListener implements n2.n_2.b_2 {
    public final BookingActivity activity;

    public NavDestinationListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override
    public final void a(n2.n_2 controller, n2.C_2 destination) {
        boolean isLocationTracking;
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        BookingActivity bookingActivity = this.activity;
        BaseScreenFragment currentScreen = bookingActivity.getCurrentScreen();
        boolean z = currentScreen != null && (currentScreen instanceof PickupAddressFragment);
        BlockableBottomSheetBehaviour blockableBottomSheetBehaviour = bookingActivity.bottomSheetBehaviour;
        if (blockableBottomSheetBehaviour == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
            throw null;
        }
        // The sheet is unblocked only on the pickup address screen; with no current screen it
        // stays blocked.
        blockableBottomSheetBehaviour.blocked = !z;
        BookingViewModel viewModel = bookingActivity.getViewModel();
        boolean z2 = controller.i().u == destination.p;
        BaseScreenFragment currentScreen2 = bookingActivity.getCurrentScreen();
        // The primary chip is wanted only when a current screen exists, that screen reports
        // isNotPrebookingAuthorization, and the destination is not in menuItemIds.
        boolean z3 = (currentScreen2 == null || !currentScreen2.isNotPrebookingAuthorization() || BookingIdLists.menuItemIds.contains(Integer.valueOf(destination.p))) ? false : true;
        boolean contains = BookingIdLists.extendedMenuItemIds.contains(destination.p);
        boolean z4 = !contains;
        boolean contains2 = BookingIdLists.primaryMenuIds.contains(destination.p);
        boolean contains3 = BookingIdLists.secondaryMenuIds.contains(destination.p);
        Job job = viewModel.setupJob;
        // Both jobs are cancelled before the new destination's state is posted, but only
        // initialJob is set back to null.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        Job job2 = viewModel.initialJob;
        if (job2 != null) {
            job2.cancel((CancellationException) null);
        }
        viewModel.initialJob = null;
        // z2 is passed as the loading flag.
        BookingViewModel.updateLoadingState$default(viewModel, z2, null, 2);
        // Posting null removes the primary chip, so moving to a destination that does not qualify
        // clears it.
        ChipModel chipModel = z3 ? new ChipModel(new DrawableResourceImageModel(StringResolver.resolve(viewModel, 2131951693), 2131165463), false, viewModel.favouriteCleanup, null, 10) : null;
        viewModel.primaryChipLiveData.postValue(chipModel);
        // The menu chip update receives true unless the destination is an extended menu item.
        Gm.h_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateMenuChipContinuation(viewModel, Boolean.valueOf(z4), null), 3);
        // The secondary chip appears only for destinations in primaryMenuIds.
        ChipModel chipModel3 = contains2 ? new ChipModel(new DrawableResourceImageModel("", 2131165496), false, viewModel.favouriteCleanup, null, 10) : null;
        viewModel.secondaryChipLiveData.postValue(chipModel3);
        // Refresh is requested only for secondary menu destinations while tracking is on; for
        // example, tracking on but a destination outside secondaryMenuIds gives false.
        if (!contains3 || !viewModel.isLocationTracking.get()) {
            isLocationTracking = false;
        } else {
            isLocationTracking = true;
        }
        BookingViewModel.startLocationRefresh(viewModel, isLocationTracking);
        if (contains) {
            // Extended menu destinations also post OpenMenuEvent(false), which MenuStateObserver
            // turns into clearError.
            viewModel.driverLiveData.postValue(new Event<>(new BookingActivityEvent.OpenMenuEvent(false)));
        }
        Gm.h_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, new BookingFlowStepChangeContinuation(viewModel, null), 3);
    }
}
