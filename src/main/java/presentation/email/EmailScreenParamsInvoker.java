/*
 * Stores the parameters of an email screen content call. When invoked with a Composer, it calls
 * EmailScreenKtKt.EmailScreenContent with emailState, validationState, onEmailChange and onSubmit.
 */
package presentation.email;

import app.coupon.model.BannerModel;

import app.coupon.model.InputFieldModel;

import app.coupon.model.PrimaryButtonModel;

import app.coupon.model.ToolbarModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class EmailScreenParamsInvoker implements kotlin.jvm.functions.Function2 {
    public final boolean isLoading;
    public final boolean isEnabled;
    /**
     * Going by the types: emailState is a ToolbarModel, validationState an InputFieldModel and
     * errorState a BannerModel, and both onEmailChange and onSubmit are PrimaryButtonModel values,
     * not functions.
     */
    public final ToolbarModel emailState;
    public final InputFieldModel validationState;
    public final BannerModel errorState;
    public final PrimaryButtonModel onEmailChange;
    public final PrimaryButtonModel onSubmit;
    public final int changedFlags;

    /**
     * The constructor takes the two booleans first and changedFlags last.
     */
    public EmailScreenParamsInvoker(boolean isLoading, boolean isEnabled,
                                   ToolbarModel emailState,
                                   InputFieldModel validationState,
                                   BannerModel errorState,
                                   PrimaryButtonModel onEmailChange,
                                   PrimaryButtonModel onSubmit,
                                   int changedFlags) {
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.emailState = emailState;
        this.validationState = validationState;
        this.errorState = errorState;
        this.onEmailChange = onEmailChange;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // changedFlags gets bit 0 set, e.g. 8 becomes 9, before Fb.O0_2.d.
        int changed = Fb.O0_2.d(changedFlags | 1);
        // Arguments go in the order toolbar model, input field model, then the two button models,
        // so swapping onEmailChange and onSubmit at construction swaps them here.
        EmailScreenKtKt.EmailScreenContent(emailState, validationState, onEmailChange, onSubmit);
        return Unit.INSTANCE;
    }
}
