/*
 * No-argument action in which kind picks how target is cast, so each kind must be paired with the
 * right target type. Kinds 0, 2 and 5 forward to view-model methods, and kind 1 calls requestFocus
 * on a member of a card widget. Kind 3 returns a held value, kind 4 runs a wrapped action, and any
 * other kind returns the target as an available outcome.
 */
package app.pairing.infoselection;

import kotlin.Unit;

import booking2.SelectionViewModel;

import holders.ValueHolder;

import results.Outcome;

import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import com.stripe.android.view.CardMultilineWidget;

import kotlin.jvm.functions.Function0;

public final class FragmentActionWrapper implements Function0 {

	public final Object target;
	public final int kind;

	public FragmentActionWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				((PairingInfoSelectionViewModel) target).onStop();
				return Unit.INSTANCE;
			}
			case 1: {
				((CardMultilineWidget) target).l.requestFocus();
				return Unit.INSTANCE;
			}
			case 2: {
				((OfferFragment) target).getViewModel().onOfferAction();
				return Unit.INSTANCE;
			}
			case 3: {
				// Only this case and the default return something other than Unit.
				return ((ValueHolder) target).value;
			}
			case 4: {
				((Function0) target).invoke();
				return Unit.INSTANCE;
			}
			case 5: {
				((SelectionViewModel) target).onStepCompleted(0);
				return Unit.INSTANCE;
			}
			default: {
				return ((Outcome.Available) target);
			}
		}
	}
}
