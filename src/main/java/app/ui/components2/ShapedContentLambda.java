/*
 * Captures an address info cell model and change flags, and when invoked with a Composer renders
 * ListItemView.RenderDetailRow for that model alone, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

import app.coupon.model.AddressInfoCellModel;

public final class ShapedContentLambda implements kotlin.jvm.functions.Function2 {
    public final AddressInfoCellModel model;
    public final int changed;

    public ShapedContentLambda(AddressInfoCellModel model, int changed) {
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The row is a source-form composable: it takes no change flags.
        ListItemView.RenderDetailRow(this.model);
        return kotlin.Unit.INSTANCE;
    }
}
