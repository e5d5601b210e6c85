/*
 * Restart lambda that re-runs FavouriteFields with the two captured input field models and the
 * button model whenever it is invoked.
 */
package app.favourites.edit;

import androidx.compose.runtime.Composer;
import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavouriteSummaryContent implements Function2 {

    public final InputFieldModel primaryField;

    public final InputFieldModel secondaryField;

    /**
     * Changed-flag bits from the first call; invoke sets the lowest bit and passes them through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public final PrimaryButtonModel style;

    public FavouriteSummaryContent(InputFieldModel inputfieldmodel, InputFieldModel inputfieldmodel2, PrimaryButtonModel primarybuttonmodel, int i) {
        this.primaryField = inputfieldmodel;
        this.secondaryField = inputfieldmodel2;
        this.style = primarybuttonmodel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Number) obj1).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        AlreVelScreenKtKt.FavouriteFields(this.primaryField, this.secondaryField, this.style);
        return Unit.INSTANCE;
    }
}
