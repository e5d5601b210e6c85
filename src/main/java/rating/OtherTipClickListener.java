/*
 * No-argument click callback whose kind picks the action on target: 0 reports a negative choice to
 * the rating dialog's PlayStoreRatingViewModel, 1 clears the tip menu's selected tip and closes
 * its navigator, and any other value closes the delegate of a ComponentOwnerImpl.
 */
package rating;

import kotlin.Unit;

import app.tips.settip.SetDefaultTipMenuViewModel;

import kotlin.jvm.functions.Function0;

import widgets.ComponentOwner;
import widgetimpl.ComponentOwnerImpl;

public final class OtherTipClickListener implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public OtherTipClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        Object target = this.target;

        switch (kind) {
            case 0: {
                AbstractRatingDialog dialog = (AbstractRatingDialog)target;
                PlayStoreRatingViewModel vm = (PlayStoreRatingViewModel) dialog.getViewModel();
                vm.onNegativeActionSelected();
                return Unit.INSTANCE;
            }
            case 1: {
                SetDefaultTipMenuViewModel tipModel = (SetDefaultTipMenuViewModel) target;
                // With selectedTip cleared, RetryListener's kind 1 finds no selected tip and
                // leaves the menu untouched.
                tipModel.selectedTip = null;
                tipModel.navigator.close();
                return Unit.INSTANCE;
            }
            default: {
                ((ComponentOwnerImpl) (ComponentOwner) target).getDelegate().close();
                return Unit.INSTANCE;
            }
        }

    }

}
