package app.addresssearch;

import androidx.lifecycle.MutableLiveData;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

import kotlin.jvm.functions.Function1;

import app.communication.language.UserCommunicationLanguageViewModel;
import app.coupon.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function0;

import app.core.Event;
import app.favourites.di.NoResult;

import kotlin.Unit;

public final class PrebookingPickupHandler implements Function1 {
	public final int mode;
	public final Object target;

	public PrebookingPickupHandler(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p0) {
		switch (mode) {
			case 0: {
				if ((NoResult) ((Event) p0).getContent() != null) {
					((SearchHistoryEditPrebookingPickupAddressFragment) target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable error = (Throwable) p0;
				UserCommunicationLanguageViewModel viewModel = (UserCommunicationLanguageViewModel) target;
				// On failure the view state resets to 0 and the toolbar button is rebuilt from its
				// current value.
				viewModel.setViewState(0);
				MutableLiveData<PrimaryButtonModel> toolbarState = viewModel.toolbarState;
				PrimaryButtonModel value = toolbarState.getValue();
				// The 59 bitmask tells the copy which arguments to keep from the original; a null
				// current value stays null.
				toolbarState.postValue(value != null ? PrimaryButtonModel.copy(value, null, false, false, null, 59) : null);
				return Unit.INSTANCE;
			}
			default: {
				((Function0) target).invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
