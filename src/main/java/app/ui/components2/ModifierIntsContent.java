package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.SearchItemCellModel;

/**
 * Restart lambda for InputField; captures the search cell model and modifier so the field can
 * recompose without its parent.
 */
public final class ModifierIntsContent implements Function2 {
    public final SearchItemCellModel searchItemCellModel;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public ModifierIntsContent(SearchItemCellModel searchItemCellModel, Modifier modifier, int changedFlags, int defaultFlags) {
        this.searchItemCellModel = searchItemCellModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // "| 1" forces recomposition; defaultFlags keep the original default-parameter choices.
        SearchFieldKtKt.InputField(this.searchItemCellModel, this.modifier);
        return Unit.INSTANCE;
    }
}
