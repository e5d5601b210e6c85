/*
 * Handles a tip tap. It updates the view model's selection for a new tip with a usable amount,
 * then posts an event carrying Defaults.INSTANCE.
 */
package tips;

import app.core.Event;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.tips.Defaults;
import app.tipping.DomainTip;

public final class TipSelectionAction implements Function0<Unit> {
    public final TipsViewModel viewModel;
    public final DomainTip tip;
    public final int selectedIndex;

    public TipSelectionAction(TipsViewModel viewModel, DomainTip tip, int selectedIndex) {
        this.viewModel = viewModel;
        this.tip = tip;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Unit invoke() {
        TipsViewModel viewModel = this.viewModel;
        DomainTip tip = this.tip;
        // getMonetaryAmount must be non-null. A null amountAsType blocks the update but not the
        // event below.
        Double amountAsType = tip.getMonetaryAmount().getAmountAsType();
        // Only a different tip with a usable amount changes the selection.
        if (!tip.equals(viewModel.getCurrentTip()) && amountAsType != null) {
            viewModel.setSelectedTipIndex(selectedIndex);
            viewModel.setCustomTipMode(false);
            viewModel.updateTip(tip);
        }
        // Posted on every tap, including a repeated tip or one without an amount. postValue
        // delivers it on the main thread.
        viewModel.getTipLiveData().postValue(new Event<>(Defaults.INSTANCE));
        return Unit.INSTANCE;
    }
}
