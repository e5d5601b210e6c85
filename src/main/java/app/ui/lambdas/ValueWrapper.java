/*
 * One-argument callback chosen by kind. Kind 0 stores a Boolean in a mutable state, and kind 1
 * posts an event with the NONE style to a view model's status messages. Kind 2 describes an
 * indexed element, and any other kind forwards a non-null string to a callback.
 */
package app.ui.lambdas;

import app.core.Event;
import app.favourite.confirm.ConfirmFavouriteViewModel;
import app.ui.common.NoButtonStyle;

import kotlin.Unit;

import descriptors.IndexedDescriptor;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper implements Function1 {

	public final Object target;
	public final int kind;

	public ValueWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object input) {
		switch (kind) {
			case 0: {
				Boolean b1 = (Boolean) input;
				// Unboxing first makes a null input throw before the state is set.
				b1.booleanValue();
				((MutableState<Boolean>) this.target).setValue(b1);
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable e = (Throwable) input;
				((ConfirmFavouriteViewModel) this.target).getStatusMessageEvents().postValue(new Event<>(NoButtonStyle.Companion.getNONE()));
				return Unit.INSTANCE;
			}
			case 2: {
				int intValue = (Integer) input;
				IndexedDescriptor source = (IndexedDescriptor) this.target;
				// Joins the descriptor's name at the index with the element's name. For example,
				// "count" at index 2 and an element named INT give "count: INT". An index outside
				// names throws.
				return source.names[intValue] + ": " + source.elementAt(intValue).name();
			}
			default: {
				String s = (String) input;
				Intrinsics.checkNotNullParameter(s, "it");
				((Function1<String, Unit>) this.target).invoke(s);
				return Unit.INSTANCE;
			}
		}
	}
}
