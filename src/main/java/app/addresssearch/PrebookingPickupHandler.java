package app.addresssearch;

import androidx.lifecycle.MutableLiveData;

import app.ui.common.BaseScreenFragment;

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
				if ((NoResult) ((Event) p0).consume() != null) {
					// The address fragment's view model, through the base that holds it.
					((BaseScreenFragment<?>) target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable error = (Throwable) p0;
				UserCommunicationLanguageViewModel viewModel = (UserCommunicationLanguageViewModel) target;
				// On failure the view state resets to 0 and the toolbar button is rebuilt from its
				// current value.
				viewModel.setViewState(0);
				MutableLiveData<PrimaryButtonModel> toolbarState = viewModel.getToolbarState();
				PrimaryButtonModel value = toolbarState.getValue();
				// The copy keeps every field of the original but the loading flag, which goes off; a
				// null current value stays null.
				toolbarState.postValue(value != null ? value.copy(value.getTitle(), value.getSubtitle(), false, value.isEnabled(), value.isVisible(), value.getOnClick()) : null);
				return Unit.INSTANCE;
			}
			default: {
				((Function0) target).invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
