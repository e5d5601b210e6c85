/*
 * No-argument callback whose kind selects one of three actions on target: 0 dismisses the store
 * rating prompt and launches PositiveActionContinuation in the view model's scope, 1 locks the tip
 * options and reapplies the chosen tip, and any other value returns the ValueHolder's value.
 */
package rating;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import coroutines.MainDispatchers;
import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;

import androidx.lifecycle.P_2;
import androidx.lifecycle.q0_2;

import app.booking.model.TipOptionsItemModel;
import app.coupon.model.PrimaryButtonModel;
import app.tipping.DomainTip;
import app.tips.settip.SetDefaultTipMenuViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import holders.ValueHolder;

public final class RetryListener implements Function0 {
    public final int kind;
    public final Object target;

    public RetryListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object fromKotlin = target;
        PrimaryButtonModel button = null;
        switch (kind) {
            case 0: {
                PlayStoreRatingViewModel vm = (PlayStoreRatingViewModel)((AbstractRatingDialog)fromKotlin).getViewModel();
                // Called before the launch, so the dismissal is reported before the continuation
                // is started on the DispatcherConstants.DEFAULT context.
                vm.onRatingDismissed();
                // touches the dispatcher holder; the value itself is not used
                DispatcherGroup dispatcher = MainDispatchers.DEFAULT;
                BuildersKt.launch$default(q0_2.a(vm), DispatcherConstants.DEFAULT, null, new PositiveActionContinuation(vm, null), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                SetDefaultTipMenuViewModel viewModel = (SetDefaultTipMenuViewModel)fromKotlin;
                DomainTip selectedTip = viewModel.selectedTip;
                // Nothing happens unless a tip is selected and its amount resolves to non-null;
                // otherwise the callback returns Unit without posting anything.
                if (selectedTip != null && selectedTip.monetaryAmount.getAmountAsType() != null) {
                    P_2 tipOptions = viewModel.tipOptions;
                    List<TipOptionsItemModel> items = (List) tipOptions.getValue();
                    ArrayList items2 = null;
                    // Each option is copied with enabled false, so all choices lock; for example,
                    // three options give a list presized to 3 holding three disabled copies, and a
                    // null list stays null and is posted as null.
                    if (items != null) {
                        List enabledTips = items;
                        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabledTips, 10));
                        for (TipOptionsItemModel tip : (List<TipOptionsItemModel>)enabledTips) {
                            updated.add(TipOptionsItemModel.withEnabled(tip, false));
                        }

                        items2 = updated;
                    }

                    tipOptions.postValue(items2);
                    P_2<PrimaryButtonModel> tipMenuState = viewModel.tipMenuState;
                    PrimaryButtonModel existingModel = tipMenuState.getValue();
                    // A null current model leaves button null, so null is posted for the menu
                    // state.
                    if (existingModel != null)
                        button = PrimaryButtonModel.copy$default(existingModel, null, true, false, null, 59);

                    tipMenuState.postValue(button);
                    // Runs after both posts with the same tip that passed the check above.
                    viewModel.updateSelection(viewModel.selectedTip);
                }

                return Unit.INSTANCE;
            }
            default: {
                ValueHolder holder = (ValueHolder) fromKotlin;
                return holder.value;
            }
        }

    }


}
