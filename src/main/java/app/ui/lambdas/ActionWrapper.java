/*
 * No-argument action chosen by kind. Kind 0 sets a Boolean mutable state to true, and kind 1 marks
 * the prebooking payment authorization view model as processing. Any other kind runs a wrapped
 * action. Each case returns Unit.
 */
package app.ui.lambdas;

import kotlin.Unit;

import app.prebooking.PrebookingPaymentAuthorizationViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {

	public final Object target;
	public final int kind;

	public ActionWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				Boolean b = Boolean.TRUE;
				((MutableState<Boolean>) target).setValue(b);
				return Unit.INSTANCE;
			}
			case 1: {
				((PrebookingPaymentAuthorizationViewModel) target).setProcessing(true);
				return Unit.INSTANCE;
			}
			default: {
				((Function0) target).invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
