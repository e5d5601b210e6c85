/*
 * A Function1 with three branches chosen by the constructor's mode. Mode 0 resumes a confirmation
 * pickup fragment's view model on a NoResult event. Mode 1 posts a copy of the edit-names button
 * state after an error. The default branch answers whether a sheet may move to the given
 * SheetValue, returning a Boolean. For one case it first rewrites the list held in a
 * MutableStateFlow, using a compare-and-set retry loop.
 */
package app.addresssearch;

import androidx.lifecycle.MutableLiveData;

import androidx.compose.material3.SheetValue;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;
import com.stripe.android.customersheet.CustomerSheetActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import edit.names.EditNamesViewModel;
import app.coupon.model.PrimaryButtonModel;

import flows.MutableStateFlow;
import payments.PaymentMethod;

import collections.CollectionSizes;
import app.core.Event;
import app.favourites.di.NoResult;
import lang.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PrebookingConfirmationPickupHandler implements Function1 {
	public final int mode;
	public final Object target;

	public PrebookingConfirmationPickupHandler(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p0) {
		Object target = this.target;
		switch (mode) {
			case 0:
				if ((NoResult) ((Event) p0).consume() != null) {
					((SearchPrebookingConfirmationPickupAddressFragment)target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			case 1: {
				Throwable error = (Throwable) p0;
				MutableLiveData<PrimaryButtonModel> buttonState = ((EditNamesViewModel) target).buttonState;
				PrimaryButtonModel value = buttonState.getValue();
				// A null state is posted as null; otherwise a copy made with these arguments and
				// mask 59 is posted. The error is not read.
				buttonState.postValue(value != null ? PrimaryButtonModel.copy(value, null, false, false, null, 59) : null);
				return Unit.INSTANCE;
			}
			default: {
				SheetValue sheetValue = (SheetValue) p0;
				Intrinsics.checkNotNullParameter(sheetValue, "it");
				SheetValue hidden = SheetValue.Hidden;
				// Any value other than Hidden is allowed; Hidden is refused only in the case
				// handled below.
				boolean allowHide = true;
				if (sheetValue == hidden) {
					int ignored = CustomerSheetActivity.l;
					com.stripe.android.customersheet.h_2 viewModel = ((CustomerSheetActivity) target).m();
					com.stripe.android.customersheet.k currentScreen = (com.stripe.android.customersheet.k) viewModel.x.j.c();
					// The three subtypes tested here keep allowHide true. Anything besides them
					// and k.a_2 throws NoWhenBranchMatchedException, so a new k subtype must be
					// handled here.
					if (!(currentScreen instanceof com.stripe.android.customersheet.k.b_2)
							&& !(currentScreen instanceof com.stripe.android.customersheet.k.d_2)
							&& !(currentScreen instanceof com.stripe.android.customersheet.k.c_2)) {
						if (!(currentScreen instanceof com.stripe.android.customersheet.k.a_2)) {
							throw new NoWhenBranchMatchedException(0);
						}
						com.stripe.android.customersheet.k.a_2 addScreen = (com.stripe.android.customersheet.k.a_2) currentScreen;
						String usBankAccountCode = PaymentMethod.Type.USBankAccount.code;
						// Requires c to equal the USBankAccount type code and u to be non-null.
						if (addScreen.c.equals(usBankAccountCode) && addScreen.u != null) {
							MutableStateFlow stateFlow;
							Object expected;
							ArrayList updated;
							// Read-modify-write retried until compareAndSet succeeds: if another
							// writer replaced the list in between, the copy is rebuilt from the
							// newer list.
							do {
								stateFlow = viewModel.w;
								Object value;
								expected = value = stateFlow.getValue();
								Iterable screens = (Iterable) (List) value;
								updated = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(screens, 10));
								for (com.stripe.android.customersheet.k screen : (Iterable<com.stripe.android.customersheet.k>) screens) {
									// Every k.a_2 entry is replaced by a copy, not just the
									// current one; other entries are kept in order.
									if (screen instanceof com.stripe.android.customersheet.k.a_2) {
										screen = com.stripe.android.customersheet.k.a_2.c((com.stripe.android.customersheet.k.a_2) screen,
												null, null, null, null, null, false, false, null, null, false, null,
												null, false, true, null, 917503);
									}
									updated.add(screen);
								}
							} while (!stateFlow.compareAndSet(expected, updated));
							// Refusing the change is reported to the caller by returning false.
							allowHide = false;
						}
					}
				}
				return allowHide;
			}
		}
	}
}
