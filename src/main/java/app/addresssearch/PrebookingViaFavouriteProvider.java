/*
 * A Function0 whose mode, set at construction, picks one of three no-argument actions. Mode 0
 * returns the via-address fragment's favourites view-model factory. Mode 1 calls target as a
 * Function1 with null. Other modes set a MutableState to true.
 */
package app.addresssearch;

import androidx.compose.runtime.MutableState;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import app.injection.ViewModelFactory;

import app.favourites.di.FavouriteActionsViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PrebookingViaFavouriteProvider implements Function0 {
	public final int mode;
	public final Object target;

	public PrebookingViaFavouriteProvider(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0: {
				ViewModelFactory<FavouriteActionsViewModel> viewmodelfactory = ((SearchHistoryEditPrebookingViaAddressFragment) target).favouriteActionsViewModelFactory;
				if (viewmodelfactory == null) {
					// Reading before the field is assigned throws
					// UninitializedPropertyAccessException; that call always throws, so the throw
					// null after it is not reached.
					Intrinsics.throwUninitializedPropertyAccessException("favouriteActionsViewModelFactory");
					throw null;
				}
				return viewmodelfactory;
			}
			case 1: {
				((Function1) target).invoke(null);
				return Unit.INSTANCE;
			}
			default: {
				Boolean value = Boolean.TRUE;
				((MutableState) target).setValue(value);
				return Unit.INSTANCE;
			}
		}
	}
}
