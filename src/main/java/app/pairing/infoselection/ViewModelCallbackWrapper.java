/*
 * One-argument callback chosen by kind. Kind 0 handles a failure by clearing the selected pairing
 * info and republishing suggestions rebuilt from the current items. Kind 1 switches the prebooking
 * payment method to the given Google Pay value. Any other kind clears focus with force set to
 * true.
 */
package app.pairing.infoselection;


import kotlin.Unit;

import app.parcel.DomainGooglePay;
import app.prebooking.PrebookingPaymentAuthorizationViewModel;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCallbackWrapper implements Function1 {

	public final Object target;
	public final int kind;

	public ViewModelCallbackWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object o) {
		switch (kind) {
			case 0: {
				// The throwable is not inspected, so every failure resets the selection in the
				// same way.
				Throwable e = (Throwable) o;
				PairingInfoSelectionViewModel vm = (PairingInfoSelectionViewModel) target;
				vm.setSelectedPairingInfo(null);
				vm.getPairingSuggestions().postValue(vm.buildSuggestionItems(vm.getSuggestionItems()));
				return Unit.INSTANCE;
			}
			case 1: {
				// GooglePayMethod is a Kotlin alias of DomainGooglePay, which Java reads by its class.
				DomainGooglePay gp = (DomainGooglePay) o;
				((PrebookingPaymentAuthorizationViewModel) target).changePaymentMethod(gp);
				return Unit.INSTANCE;
			}
			default: {
				M.A0_2 action = (M.A0_2) o;
				Intrinsics.checkNotNullParameter(action, "$this$KeyboardActions");
				((FocusManager) target).clearFocus(true);
				return Unit.INSTANCE;
			}
		}
	}
}
