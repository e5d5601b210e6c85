/*
 * Runs one of three zero-argument actions chosen by kind. Kind 0 calls a callback and then c() on
 * an optional handle. Kind 1 passes the payment method currently held in a MutableState to a
 * one-argument callback. Any other kind gets an EditPrebookingConfirmationViewModel from a
 * ViewModelStore through a ViewModelFactory. host and payload hold different types for each kind,
 * so the kind given at construction must match what they carry.
 */
package app.ui.compose2;

import M0.U1_2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.payment3.PaymentPickerDialogViewModel;

import app.parcel.PaymentMethod2;

import app.prebooking.EditPrebookingConfirmationViewModel;

import kotlin.jvm.functions.Function1;

import app.injection.ViewModelFactory;

public final class ComposeStateLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the view-model lookup.
     */
    public final int kind;
    public final Object host;
    public final Object payload;

    public ComposeStateLambda(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) host).invoke();
                U1_2 handle = (U1_2) payload;
                // The handle is optional; when it is null only the host callback runs.
                if (handle != null) handle.c();
                return Unit.INSTANCE;
            case 1:
                // The state is read at call time, so the callback gets the value current when
                // invoked, not when this object was built.
                PaymentMethod2 method = (PaymentMethod2) ((MutableState) payload).getValue();
                ((Function1) host).invoke(method);
                return Unit.INSTANCE;
            default:
                ViewModelStore storeOwner = (ViewModelStore) host;
                // Fails with a null-pointer error if no store was captured.
                kotlin.jvm.internal.Intrinsics.checkNotNull(storeOwner);
                ViewModelFactory factory = (ViewModelFactory) payload;
                CreationExtras.Empty extras = CreationExtras.Empty.INSTANCE;
                j2.f_2 provider = R5.g_2.b(extras, "defaultCreationExtras", storeOwner, factory, extras);
                kotlin.reflect.KClass modelClass = jl.a_2.g(EditPrebookingConfirmationViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // Classes without a qualified name are rejected before any lookup is made.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the fixed prefix followed by the qualified class name, e.g. the
                // prefix plus app.prebooking.EditPrebookingConfirmationViewModel.
                return (EditPrebookingConfirmationViewModel) provider.a(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        }
    }

    /**
     * Always builds the kind 1 form, so invoke reads the MutableState and calls the callback.
     */
    public ComposeStateLambda(Function1 host, PaymentPickerDialogViewModel viewModel, MutableState payload) {
        this.kind = 1;
        this.host = host;
        this.payload = payload;
    }
}
