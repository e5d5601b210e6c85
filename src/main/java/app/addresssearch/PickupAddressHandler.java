/*
 * A Function1 whose mode, fixed at construction, selects one of three behaviours and how target is
 * cast. Mode 0 resumes a pickup fragment's view model on a NoResult event. Mode 1 sets a semantics
 * label from target read as a String. Any other mode applies a typed custom tip amount.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import app.core.Event;
import app.favourites.di.NoResult;
import app.presentation.tip.Tip;
import app.presentation.tip.BookingPaymentViewModel;

import kotlin.Unit;

public final class PickupAddressHandler implements Function1 {
	public final int mode;
	public final Object target;

	public PickupAddressHandler(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p0) {
		switch (mode) {
			case 0: {
				if ((NoResult) ((Event) p0).consume() != null) {
					((SearchDeliveryPickupAddressFragment) target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				SemanticsScope scope = (SemanticsScope) p0;
				Intrinsics.checkNotNullParameter(scope, "$this$semantics");
				String label = (String) target;
				// A null label leaves the scope untouched.
				if (label != null) {
					SemanticsSetter.setLabel(scope, label);
				}
				return Unit.INSTANCE;
			}
			default: {
				String customTipAmount = (String) p0;
				Intrinsics.checkNotNullParameter(customTipAmount, "customTipAmount");
				BookingPaymentViewModel viewModel = ((DalleLorTripFragment) target).getViewModel();
				double amount = 0.0;
				// Input Double.parseDouble rejects, such as "abc" or "12,5", leaves amount at 0.0.
				try {
					amount = Double.parseDouble(customTipAmount);
				} catch (Exception e) {
					// unparsable input counts as no tip
				}
				viewModel.setAmount$passengerapp(amount);
				Iterable<Tip> tips = (Iterable) viewModel.getAmountOptions$passengerapp();
				// Presized from the options' size when known, else 10.
				ArrayList<Tip> deselectedTips = new ArrayList<>(ListUtils.collectionSizeOrDefault(tips, 10));
				for (Tip tip : tips) {
					// Every preset option is copied as deselected, so no preset stays selected
					// next to a custom amount.
					deselectedTips.add(tip.withSelected(false));
				}
				viewModel.setAmountOptions$passengerapp(deselectedTips);
				// Pricing is refetched after the options are replaced, and validation reads back
				// the stored amount rather than the local value.
				viewModel.fetchPricing$passengerapp(false);
				viewModel.validateAmount(viewModel.getAmount$passengerapp());
				return Unit.INSTANCE;
			}
		}
	}
}
