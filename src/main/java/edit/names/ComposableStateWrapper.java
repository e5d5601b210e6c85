/*
 * Holds everything EditNamesContent needs and calls it when invoked as a two-argument composable
 * function.
 */
package edit.names;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableStateWrapper implements Function2 {

    /**
     * Passed positionally as the first two arguments of EditNamesContent.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ToolbarModel toolbar;
    public final InputFieldModel firstNameInput;
    public final InputFieldModel lastNameInput;
    public final PrimaryButtonModel primaryButton;
    public final int changed;

    /**
     * The constructor takes values in the same order EditNamesContent receives them, except for
     * the trailing int, which is kept in changed.
     */
    public ComposableStateWrapper(boolean z, boolean z2, ToolbarModel toolbarModel, InputFieldModel inputFieldModel, InputFieldModel inputFieldModel2, PrimaryButtonModel primaryButtonModel, int i) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.toolbar = toolbarModel;
        this.firstNameInput = inputFieldModel;
        this.lastNameInput = inputFieldModel2;
        this.primaryButton = primaryButtonModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToolbarModel toolbarModel;
        InputFieldModel inputFieldModel;
        PrimaryButtonModel primaryButtonModel;
        // The second argument must be an Integer. Anything else throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        int iIntValue = ((Integer) obj2).intValue();
        int i = this.changed;
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        toolbarModel = this.toolbar;
        InputFieldModel inputFieldModel3 = this.firstNameInput;
        inputFieldModel = this.lastNameInput;
        primaryButtonModel = this.primaryButton;
        // Argument order is both flags, then the toolbar, first-name input, last-name input and
        // primary button. Swapping the two input models would show the names in the wrong fields.
        EditNamesScreenKt.EditNamesContent(z, z2, toolbarModel, inputFieldModel3, inputFieldModel, primaryButtonModel);
        return Unit.INSTANCE;
    }
}
