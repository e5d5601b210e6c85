/*
 * Captures the toolbar state, the primary and secondary input field models, a button model and the
 * changed flags. On invoke it passes all four models to AlreVelContent.
 */
package app.favourites.edit;

import androidx.compose.runtime.Composer;
import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs AlreVelContent with the captured models when this scope is
 * invalidated.
 */
public final class FavouriteFormContent implements Function2 {

    public final ToolbarModel state;

    public final InputFieldModel primaryField;

    public final InputFieldModel secondaryField;

    public final int changedFlags;

    public final PrimaryButtonModel style;

    /**
     * The button model is the fourth constructor argument and is stored as style.
     */
    public FavouriteFormContent(ToolbarModel toolbarmodel, InputFieldModel inputfieldmodel, InputFieldModel inputfieldmodel2, PrimaryButtonModel primarybuttonmodel, int i) {
        this.state = toolbarmodel;
        this.primaryField = inputfieldmodel;
        this.secondaryField = inputfieldmodel2;
        this.style = primarybuttonmodel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Number) obj1).intValue();
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // The arguments go in the order toolbar, primary field, secondary field, button.
        AlreVelScreenKtKt.AlreVelContent(this.state, this.primaryField, this.secondaryField, this.style);
        return Unit.INSTANCE;
    }
}
