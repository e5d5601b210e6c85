/*
 * Acts as one of four Function1 lambdas chosen by kind, with inlined holding the captured object.
 * The cases place a new reaction at an offset, copy a serializer's class annotations onto a
 * descriptor under construction, relaunch a booking refresh after a failure, and pair a form
 * element's identifier with a field value to build BookingFilters.
 */
package app.ui.semantics;

import kotlin.Unit;

import serializers.ObjectSerializer;

import androidx.lifecycle.ViewModelKt;

import app.prebooking.RefreshBookingDetailsContinuation;
import app.prebooking.PreBookingViewModel;

import booking.BookingFilters;

import coroutines.CoroutineLauncher;

import descriptors.DescriptorBuilder;

import geometry.PackedOffset;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import formelements.FormFieldElement;

import forms.FieldValue;

public final class MixedActionLambda implements Function1 {
    public final Object inlined;
    public final int kind;

    public MixedActionLambda(Object obj, int i) {
        this.kind = i;
        this.inlined = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long offset = ((PackedOffset)obj).packedValue;
                ReactionController holder = (ReactionController) this.inlined;
                // The tapped position becomes a new ReactionState with time 0. It goes into the
                // same slot that DrawOffsetLambda later shifts during a drag.
                ReactionOverlayState updated = ReactionOverlayState.copy(holder.getState(), null, new ReactionState(offset, 0L), 0.0f, 0L, 0.0f, 29);
                holder.state.setValue(updated);
                return Unit.INSTANCE;
            case 1:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder)obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                List list = ((ObjectSerializer) this.inlined).classAnnotations;
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                // The descriptor shares the serializer's annotation list itself rather than a copy
                // made here.
                descriptorBuilder.annotations = list;
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable)obj;
                PreBookingViewModel preBookingViewModel = (PreBookingViewModel) this.inlined;
                // Any Throwable leads to the same refresh. The coroutine runs in the view model's
                // scope, so it is cancelled when that view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(preBookingViewModel), null, null, new RefreshBookingDetailsContinuation(preBookingViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                FieldValue field = (FieldValue)obj;
                Intrinsics.checkNotNullParameter(field, "it");
                return BookingFilters.fromPair(new Pair<>(((FormFieldElement) this.inlined).identifier, field));
        }
    }
}
