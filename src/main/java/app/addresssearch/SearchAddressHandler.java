/*
 * Handles one-argument callbacks for two unrelated screens, picked by $r8$classId. Id 0 reacts to
 * an event by resuming the prebooking confirmation view model. Any other value checks typed text
 * and stores it in the onboarding payment-method UI state.
 */
package app.addresssearch;

import app.core.Event;
import ui.StringResolver;
import app.paymentmethodlist.TormenixAddCardModel;
import app.lorbetec.hilt.OnboardingPaymentMethodViewModel;
import app.lorbetec.hilt.OnboardingPaymentMethodViewState;
import app.booking.domain.BookingUtilsKt;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchAddressHandler implements Function1 {
    public final int $r8$classId;
    public final Object f$0;

    public SearchAddressHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // onResume runs only when consume() gives a non-null value. A null result leaves
                // the view model alone.
                if (((Event) obj).consume() != null) {
                    ((SearchPrebookingConfirmationViaAddressFragment) this.f$0).getViewModel().onResume();
                }
                return Unit.INSTANCE;
            default:
                String text = (String) obj;
                // Null text fails here, before any state is read.
                Intrinsics.checkNotNullParameter(text, "text");
                OnboardingPaymentMethodViewModel viewModel = (OnboardingPaymentMethodViewModel) this.f$0;
                // The step's validator is app.booking.domain's card number check, as the payment list's.
                boolean valid = BookingUtilsKt.isValidNumber(text);
                MutableStateFlow<OnboardingPaymentMethodViewState> stateHolder;
                OnboardingPaymentMethodViewState value;
                TormenixAddCardModel model;
                // Retry until the new state is stored without a concurrent change in between.
                do {
                    // Each pass reads the flow and its current value again. A pass that loses the
                    // race therefore rebuilds from whatever the other writer stored, while the
                    // validity computed above is reused on every pass.
                    stateHolder = viewModel.getUiState();
                    value = stateHolder.getValue();
                    // The new card model keeps isSavingCard and the dialog flag, and takes the
                    // text and the valid flag. Its error is null when the text is valid and is
                    // otherwise resolved from a string resource through StringResolver.
                    model = value.getTormenixAddCardModel();
                    // The copies keep every field but those the masks replaced (Java cannot call the synthetic copy$default).
                } while (!stateHolder.compareAndSet(value, value.copy(value.getPaymentMethods(), value.getAddTormenixCardDialogVisible(), model.copy(model.isSavingCard(), model.isTormenixAddCardDialogShow(), text, valid ? null : StringResolver.resolve(viewModel, 2131952321), valid))));
                return Unit.INSTANCE;
        }
    }
}
