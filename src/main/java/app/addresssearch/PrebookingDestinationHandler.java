/*
 * A Function1 whose constructor mode picks the branch. Mode 0 resumes a prebooking destination
 * fragment's view model on a NoResult event. Mode 1 null-checks a Tip and forwards it to target,
 * called as another Function1. Other modes request focus on target inside a DisposableEffect.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

import kotlin.jvm.functions.Function1;

import app.ui.components2.EmptyCallback2;

import androidx.compose.runtime.DisposableEffectScope;

import r0.B_2;

import app.presentation.tip.Tip;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.core.Event;
import app.favourites.di.NoResult;

public final class PrebookingDestinationHandler implements Function1 {
	public final int mode;
	public final Object target;

	public PrebookingDestinationHandler(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p0) {
		switch (mode) {
			case 0: {
				if ((NoResult) ((Event) p0).consume() != null) {
					((SearchHistoryEditPrebookingDestinationAddressFragment)target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				Tip tip = (Tip)p0;
				Intrinsics.checkNotNullParameter(tip, "tip");
				((Function1)target).invoke(tip);
				return Unit.INSTANCE;
			}
			default: {
				Intrinsics.checkNotNullParameter((DisposableEffectScope)p0, "$this$DisposableEffect");
				((B_2)target).requestFocus();
				return new EmptyCallback2();
			}
		}
	}
}
