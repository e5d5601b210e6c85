/*
 * Captures the arguments for FormFieldsUi.FormFields and calls it with those same values when
 * invoked with a Composer, returning Done. The list, field state, controller and callbacks are
 * held as references, so FormFields receives the same objects that were passed to the constructor.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import app.ui.lambdas2.PaymentSheetFormHandler;

import core.Done;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import updates.PaymentSelectionUpdater;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FormFieldsContent implements Function2 {
    public final String title;
    public final PaymentSheetFormHandler controller;
    public final boolean enabled;
    public final List fields;
    public final float elevation;
    public final PaymentSelectionUpdater fieldState;
    public final Function1 onValueChange;
    public final Function0 onSubmit;
    /**
     * Flag word from the constructor; invoke sets bit 0 on it before conversion.
     */
    public final int changed;

    public FormFieldsContent(boolean enabled, String title, List fields, PaymentSelectionUpdater fieldState, PaymentSheetFormHandler controller, float elevation, Function1 onValueChange, Function0 onSubmit, int changed) {
        this.enabled = enabled;
        this.title = title;
        this.fields = fields;
        this.fieldState = fieldState;
        this.controller = controller;
        this.elevation = elevation;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object field, Object force) {
        Composer composer = (Composer) field;
        ((Number) force).intValue();
        // For example, a stored 8 is passed to changedFlags as 9, while a stored odd value passes
        // through unchanged.
        int c = ComposeUtils.changedFlags(this.changed | 1);
        // The argument order matches the constructor's, which differs from the field declaration
        // order above.
        FormFieldsUi.FormFields(this.enabled, this.title, this.fields, this.fieldState, this.controller, this.elevation, this.onValueChange, this.onSubmit, composer, c);
        return Done.INSTANCE;
    }
}
