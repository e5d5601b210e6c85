/*
 * One Function1 class serves four unrelated callbacks, and the mode fixed at construction picks
 * the branch and the cast applied to target. Mode 0 resumes a destination fragment's view model
 * when the event yields a NoResult. Mode 1 resets a favourites view model after an error. Mode 2
 * hands an intent to IntentRouting. Any other mode clears a pickup dialog event.
 */
package app.addresssearch;

import android.content.Intent;

import app.ui.common.NoButtonStyle;
import app.core.Event;
import app.favourites.di.FavouriteActionsViewModel;
import app.favourites.di.NoResult;
import intents.IntentHost;
import intents.IntentRouting;
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import app.pickup.PickupViewModel;

public final class DestinationAddressHandler implements Function1 {
	public final int mode;
	public final Object target;

	public DestinationAddressHandler(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p0) {
		// A mode paired with the wrong target type fails only when invoke runs, as a
		// ClassCastException.
		switch (mode) {
			case 0: {
				if ((NoResult) ((Event) p0).consume() != null) {
					((SearchDeliveryDestinationAddressFragment) target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable error = (Throwable) p0;
				FavouriteActionsViewModel viewModel = (FavouriteActionsViewModel) this.target;
				// Status is posted first, then the NoResult result, and onStop follows; the error
				// itself is not read.
				viewModel.getStatusMessageEvents().postValue(new Event<>(NoButtonStyle.Companion.getNONE()));
				viewModel.getResultEvent().postValue(new Event<>(NoResult.INSTANCE));
				viewModel.onStop();
				return Unit.INSTANCE;
			}
			case 2: {
				Intent intent = (Intent) p0;
				// Unlike the other branches, returns whatever IntentRouting.handle returns instead
				// of Unit.
				return IntentRouting.handle((IntentHost) this.target, intent);
			}
			default: {
				Throwable error = (Throwable) p0;
				((PickupViewModel) target).getDialogEvent().postValue(null);
				return Unit.INSTANCE;
			}
		}
	}
}
