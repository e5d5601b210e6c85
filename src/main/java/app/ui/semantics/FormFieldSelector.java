/*
 * Acts as one of three Function1 lambdas chosen by kind. Case 0 marks a semantics scope. Case 1
 * turns a form field entry into its value, or null. The default unwraps an ItemsHolder into its
 * list.
 */
package app.ui.semantics;

import semantics.SemanticsMarkers;
import semantics.SemanticsScope;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import holders.ItemsHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import forms.FieldValue;

public final class FormFieldSelector implements Function1 {
    public final int kind;

    public FormFieldSelector(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsScope semantics = (SemanticsScope)obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsMarkers.mark(semantics);
                return Unit.INSTANCE;
            case 1:
                FieldValue formFieldEntry = (FieldValue)obj;
                Intrinsics.checkNotNullParameter(formFieldEntry, "formFieldEntry");
                // An invalid field yields null, the same as having no value.
                if (!formFieldEntry.isValid) {
                    formFieldEntry = null;
                }
                return formFieldEntry != null ? formFieldEntry.value : null;
            default:
                ItemsHolder itemsHolder = (ItemsHolder)obj;
                List list = null;
                // The result is never null. A null holder or a holder with null items both give
                // the shared empty list, while a present list is returned as it is.
                return (itemsHolder == null || (list = itemsHolder.items) == null) ? EmptyList.INSTANCE : list;
        }
    }
}
