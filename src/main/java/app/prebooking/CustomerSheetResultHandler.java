/*
 * Function1 with two result paths chosen by selectorIndex, both acting on a view model held as
 * owner. Index 0 answers a failure on the edit-prebooking screen by clearing the save button's
 * loading state. Any other index wraps the c_2 value in a new j_2 and passes it to the h_2 owner's
 * r0.
 */
package app.prebooking;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.coupon.model.PrimaryButtonModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CustomerSheetResultHandler implements Function1 {
    public final int selectorIndex;
    public final ViewModel owner;

    public CustomerSheetResultHandler(ViewModel owner, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selectorIndex) {
            case 0:
                Throwable error = (Throwable) obj;
                EditPrebookingViewModel vm = (EditPrebookingViewModel) owner;
                MutableLiveData<PrimaryButtonModel> mutableLiveData = vm.getSaveButtonState();
                // postValue lets this run off the main thread. The new model is applied later on
                // the main thread, so an immediate getValue can still return the old one.
                PrimaryButtonModel currentValue = mutableLiveData.getValue();
                // The error itself is ignored; the save button model is copied with loading off, and a
                // null current value stays null.
                mutableLiveData.postValue(currentValue != null ? currentValue.copy(currentValue.getTitle(), currentValue.getSubtitle(), false, currentValue.isEnabled(), currentValue.isVisible(), currentValue.getOnClick()) : null);
                return Unit.INSTANCE;
            default:
                li.c_2 value = (li.c_2) obj;
                com.stripe.android.customersheet.d_2.j_2 event = new com.stripe.android.customersheet.d_2.j_2(value);
                ((com.stripe.android.customersheet.h_2) owner).r0(event);
                return Unit.INSTANCE;
        }
    }
}
