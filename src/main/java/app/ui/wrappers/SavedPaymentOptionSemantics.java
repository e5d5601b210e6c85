/*
 * Fills a semantics scope for a saved payment option and returns Done. It sets a fixed test tag,
 * the status flag under the state key and the label as a one-element text list. It adds a marker
 * under markerKey only when tag is false.
 */
package app.ui.wrappers;

import checks.Checks;
import core.Done;
import reflect.Property;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;
import text.AnnotatedText;
import util.BookingFilters;

import kotlin.jvm.functions.Function1;

public final class SavedPaymentOptionSemantics implements Function1 {
    public final boolean status;
    public final String label;
    public final boolean tag;

    public SavedPaymentOptionSemantics(String label, boolean status, boolean tag) {
        this.status = status;
        this.label = label;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsScope semanticsScope = (SemanticsScope) obj;
        // Rejects a null scope, naming it "$this$semantics".
        Checks.requireParameter(semanticsScope, "$this$semantics");
        SemanticsSetter.setTestTag(semanticsScope, "PaymentSheetSavedPaymentOption");
        SemanticsKey semanticsProperty = SemanticsKeys.stateKey;
        Property<Object> property = SemanticsSetter.properties[19];
        boolean value = this.status;
        semanticsProperty.getClass();
        // Status is boxed to Boolean before being stored.
        semanticsScope.set(semanticsProperty, Boolean.valueOf(value));
        AnnotatedText annotatedText = new AnnotatedText(this.label, 6, null);
        semanticsScope.set(SemanticsKeys.textKey, BookingFilters.singleList(annotatedText));
        // When tag is true, markerKey is left unset.
        if (!this.tag) {
            semanticsScope.set(SemanticsKeys.markerKey, Done.INSTANCE);
        }
        return Done.INSTANCE;
    }
}
