/*
 * One-argument callback holding six unrelated mappings; variant selects the mapping, and target
 * holds the object that mapping needs. The mappings build a dialog toolbar, store a rating, update
 * card-number state, turn a pairing-code check into an error, reset a resend flag after a failure,
 * and pick a trailing icon for a payment method item. The argument and the target are cast without
 * checks, so each variant must be created with the matching target type.
 */
package app.customfields;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.checkout.PairingFinalizationViewModelImpl;
import app.coupon.cell.ActionableTextModel;
import app.coupon.cell.CellModel;
import app.coupon.cell.IconModel;
import app.coupon.model.RatingBarModel;
import app.coupon.model.ToolbarModel;
import app.paymentmethodlist.TormenixAddCardModel;
import app.paymentmethodlist.PaymentMethodItemModel;
import app.paymentmethodlist.PaymentMethodListViewModel;
import app.paymentmethodlist.PaymentMethodListViewState;
import app.settings.ui.PairingCodeValidationViewModel;

import com.belronex.passengerapp.R;

import app.ui.common.ErrorMessage;
import composables.ErrorState;

import domain.form.DomainFields;

import text.TextFormatter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import rating.RatingViewModel;

import references.RequestDismissFunctionReference;

import ui.StringResolver;

public final class DialogStateMapper implements Function1 {
  public final int variant;
  public final Object target;

  public DialogStateMapper(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0: {
        // Builds the toolbar of the custom fields dialog.
        List fields = (List) obj;
        FavouritesListViewModel favouritesListViewModel = (FavouritesListViewModel) this.target;
        String title = TextFormatter.format(StringResolver.getString(favouritesListViewModel, R.string.coupons_select));
        RequestDismissFunctionReference dismissReference = new RequestDismissFunctionReference(0, favouritesListViewModel, FavouritesListViewModel.class, "requestDismiss", "requestDismiss()V", 0, 1);
        IconModel iconModel = new IconModel(R.drawable.ic_arrow_back, null, null, dismissReference, 6);
        String string = StringResolver.getString(favouritesListViewModel, R.string.general_action_next);
        DomainFields domainFieldsValue = favouritesListViewModel.getSelectedFavourites();
        // The Next action is enabled only while the selected favourites pass the validity check in
        // events.
        boolean isValid = favouritesListViewModel.events.isValid(domainFieldsValue);
        CustomFieldsFunctionRef nextReference = new CustomFieldsFunctionRef(0, favouritesListViewModel, FavouritesListViewModel.class, "onCustomFieldNextClick", "onCustomFieldNextClick()V", 0, 0);
        ActionableTextModel actionableTextModel = new ActionableTextModel(string, nextReference, isValid);
        return new ToolbarModel(title, false, null, iconModel, actionableTextModel, 38);
      }
      case 1: {
        float rating = (Float) obj;
        RatingViewModel ratingViewModel = (RatingViewModel) this.target;
        MutableLiveData<RatingBarModel> ratingInput = ratingViewModel.ratingInput;
        // The posted model carries a new mapper of the same variant as its listener, so each later
        // rating change comes back through this branch.
        DialogStateMapper listener = new DialogStateMapper(ratingViewModel, 1);
        ratingInput.postValue(new RatingBarModel(rating, 5, listener));
        return Unit.INSTANCE;
      }
      case 2: {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "text");
        PaymentMethodListViewModel paymentMethodListViewModel = (PaymentMethodListViewModel) this.target;
        boolean isValidCardNumber = paymentMethodListViewModel.sessionRepository.isValidCardNumber(str);
        MutableStateFlow stateHolder;
        Object expected;
        PaymentMethodListViewState paymentMethodListViewState;
        // Compare-and-set loop: it reads the state, builds a copy with the new text, validity and
        // error, and retries if another writer changed the state in between. A valid number clears
        // the error; an invalid one sets the invalid-input message.
        do {
          stateHolder = paymentMethodListViewModel.uiState;
          Object value;
          expected = value = stateHolder.getValue();
          paymentMethodListViewState = (PaymentMethodListViewState) value;
        } while (!stateHolder.compareAndSet(expected,
            PaymentMethodListViewState.copy$default(paymentMethodListViewState, null,
            TormenixAddCardModel.copy$default(paymentMethodListViewState.tormenixAddCardModel, false, false, str, isValidCardNumber ? null : StringResolver.getString(paymentMethodListViewModel, R.string.general_error_invalidInput), isValidCardNumber, 3), 1)));
        return Unit.INSTANCE;
      }
      case 3:
        // Gives the invalid-code message only when the argument is false and the target's isError
        // is true; an argument of true always gives null.
        return (((Boolean) obj).booleanValue() || !((ErrorState) this.target).isError) ? null : new ErrorMessage(R.string.modal_pairingCodeInvalid_message, null);
      // The throwable is only null-checked; the failure clears the resending flag by posting
      // false.
      case 4:
        ((Throwable) obj).getClass();
        ((PairingCodeValidationViewModel) this.target).isResending.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
      default: {
        // Clickable payment method items get a trailing icon.
        PaymentMethodItemModel paymentMethodItemModel = (PaymentMethodItemModel) obj;
        Drawable drawable = null;
        CellModel cellModel;
        Function0<Unit> onClick;
        // A null item, or an item with no cell model, counts as not clickable.
        if (paymentMethodItemModel != null && (cellModel = paymentMethodItemModel.cellModel) != null) {
          onClick = cellModel.onClick;
        } else {
          onClick = null;
        }
        int clickable;
        if (onClick != null) {
          clickable = 1;
        } else {
          clickable = 0;
        }
        // Items with no click handler get null instead of a drawable.
        if (clickable == 1) {
          drawable = StringResolver.getDrawable((PairingFinalizationViewModelImpl) this.target, 2131165462);
        } else if (clickable != 0) {
          throw new NoWhenBranchMatchedException();
        }
        return drawable;
      }
    }
  }
}
