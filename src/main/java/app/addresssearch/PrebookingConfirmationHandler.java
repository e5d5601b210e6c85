/*
 * Bundles seven unrelated one-argument callbacks in one Function1, with the mode set at
 * construction picking both the branch and the cast applied to target. The branches resume a
 * confirmation fragment's view model on a NoResult event, forward a back press to a payment
 * confirmation activity, and put a chosen address into the favourite being edited. The rest wrap a
 * selected item in a Select action, forward a Boolean, store a measured height as dp, and report
 * an image load error.
 */
package app.addresssearch;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.MutableLiveData;

import coil3.compose.AsyncImagePainter;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

import kotlin.jvm.functions.Function1;

import backpress.OnBackPressedCallback;
import app.favourites.edit2.BaseFavouriteFragment;
import favourites.flow.FavouritesViewModel;
import app.coupon.model.ImageModel;
import app.coupon.model.UrlImageModel;

import actions.Action;
import app.ui.callbacks.ActionHandler;
import items.SelectableItem;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.core.Event;
import app.favourites.di.NoResult;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PrebookingConfirmationHandler implements Function1 {
	public final int mode;
	public final Object target;

	public PrebookingConfirmationHandler(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p0) {
		Object target = this.target;
		switch (mode) {
			case 0: {
				if ((NoResult) ((Event) p0).consume() != null) {
					((SearchPrebookingConfirmationDestinationAddressFragment)target).getViewModel().onResume();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				OnBackPressedCallback callback = (OnBackPressedCallback) p0;
				int ignored = BacsMandateConfirmationActivity.k;
				Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
				((BacsMandateConfirmationActivity) target).l()
						.j0(com.stripe.android.paymentsheet.paymentdatacollection.bacs.g_2.a_2.a);
				return Unit.INSTANCE;
			}
			case 2: {
				DomainAddress address = (DomainAddress) p0;
				FavouritesViewModel viewModel = ((BaseFavouriteFragment) target).getViewModel();
				// A null address throws here, before the favourite is touched.
				Intrinsics.checkNotNull(address);
				MutableLiveData<DomainFavourite> favourite = viewModel.favourite;
				DomainFavourite value = favourite.getValue();
				// With no current favourite, null is posted back.
				if (value != null) {
					value.setAddress(address);
				}
				// The same mutated object is posted; LiveData still notifies observers though the
				// reference is unchanged.
				favourite.postValue(value);
				return Unit.INSTANCE;
			}
			case 3: {
				SelectableItem item = (SelectableItem) p0;
				Intrinsics.checkNotNullParameter(item, "it");
				Action.Select action = new Action.Select(item.value);
				((ActionHandler) target).handle(action);
				return Unit.INSTANCE;
			}
			case 4: {
				Boolean value = (Boolean) p0;
				((Function1)target).invoke(value);
				return Unit.INSTANCE;
			}
			case 5: {
				// height in pixels from the packed size, converted to dp
				float height = (int) (((IntSize) p0).packedValue & 0xffffffffL) / Resources.getSystem().getDisplayMetrics().density;
				Dp dp = new Dp(height);
				((MutableState) target).setValue(dp);
				return Unit.INSTANCE;
			}
			default: {
				// The error state is only null-checked; onError takes no arguments.
				Intrinsics.checkNotNullParameter((AsyncImagePainter.State.Error) p0, "it");
				((UrlImageModel) (ImageModel) target).onError.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
