/*
 * One-argument handler for keyboard actions and text input, chosen by kind. Kind 0 null-checks the
 * action scope and then sends the current text of a mutable state to a string callback. Any other
 * kind passes the input text together with the input field model's tag to a two-argument callback.
 */
package app.pairing.infoselection;


import kotlin.Unit;

import app.coupon.model.InputFieldModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionHandler implements Function1 {

	public final Object state;
	public final kotlin.Function callback;
	public final int kind;

	public KeyboardActionHandler(int kind, kotlin.Function callback, Object state) {
		this.kind = kind;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object input) {
		switch (kind) {
			case 0: {
				M.A0_2 action = (M.A0_2) input;
				Intrinsics.checkNotNullParameter(action, "$this$KeyboardActions");
				String value = ((MutableState<String>) state).getValue();
				((Function1<String, Unit>) callback).invoke(value);
				return Unit.INSTANCE;
			}
			// Here callback must be a two-argument function and state an input field model, or the
			// casts fail.
			default: {
				String text = (String) input;
				Intrinsics.checkNotNullParameter(text, "it");
				Object tag = ((InputFieldModel) state).getTag();
				((Function2) callback).invoke(text, tag);
				return Unit.INSTANCE;
			}
		}
	}
}
