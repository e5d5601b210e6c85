/*
 * Runs one of six zero-argument actions chosen by the kind code, each treating the captured source
 * and target as the types that kind needs. Kinds 0 and 1 chain a callback with an optional
 * controller or trigger. Kind 2 launches card scanning, kind 3 resolves an OfferViewModel from a
 * store owner, and kind 4 feeds a text state's current value to a function. Any other kind reports
 * a value and then calls w0 on its holder.
 */
package app.ui.wrappers;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.booking.offer.OfferViewModel;
import app.injection.ViewModelFactory;

import checks.Checks;
import controls.Controller;
import core.Done;
import kotlin.jvm.functions.Function0;
import launching.Launcher;
import providers.ProviderBuilder;
import reflect.TypeRef;
import selection.ChallengeTasks;
import typing.TypeRefs;
import viewmodel.ExtrasBundle;
import viewmodel.ModelProvider;
import widgets.Trigger;

import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.ui.core.cardscan.CardScanActivity;

import kotlin.jvm.functions.Function1;

public final class PaymentActionCallback implements Function0 {
    public final Object source;
    public final Object target;
    public final int kind;

    public PaymentActionCallback(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Convenience form for kind 1: the trigger becomes the target and the callback the source.
     */
    public PaymentActionCallback(Function0 callback, Trigger pickerEntry) {
        this(1, pickerEntry, callback);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Controller handle = (Controller) target;
                // A null controller is skipped, and the callback below still runs in that case.
                if (handle != null) handle.perform();
                Function0 callback = (Function0) source;
                callback.invoke();
                return Done.INSTANCE;
            }
            case 1: {
                // Here the callback runs before the trigger, the reverse of kind 0's order.
                Function0 callback = (Function0) source;
                callback.invoke();
                Trigger pickerEntry = (Trigger) target;
                if (pickerEntry != null) {
                    pickerEntry.fire();
                    return Done.INSTANCE;
                }
                // With no trigger the result is null rather than Done, so callers cannot assume a
                // non-null return.
                return null;
            }
            case 2: {
                // source must be a Context; the intent targets CardScanActivity and is launched
                // with a null second argument.
                Intent intent = new Intent((Context) source, CardScanActivity.class);
                ((Launcher) target).launch(intent, null);
                return Done.INSTANCE;
            }
            case 3: {
                // Resolves the offer view model from the store owner with empty creation extras
                androidx.lifecycle.t0_2 viewModelStoreOwner = (androidx.lifecycle.t0_2) target;
                Checks.requireNonNull(viewModelStoreOwner);
                ViewModelFactory vmFactory = (ViewModelFactory) source;
                ExtrasBundle.Empty extras = ExtrasBundle.Empty.INSTANCE;
                // The empty extras instance is passed twice, along with the owner and the factory.
                ModelProvider delegate = ProviderBuilder.create(extras, "defaultCreationExtras", viewModelStoreOwner, vmFactory, extras);
                TypeRef kClass = TypeRefs.of(OfferViewModel.class);
                String className = kClass.qualifiedName();
                // A class with no qualified name cannot form a key, so it falls through to the
                // exception below.
                if (className != null) {
                    String canonicalName = className;
                    // The key is the prefix plus the name: a qualified name N gives
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:N".
                    return (OfferViewModel) delegate.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kClass);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 4: {
                MutableState textState = (MutableState) source;
                Function1 transform = (Function1) target;
                // The state value must be a String or null, and the transform's result is
                // discarded.
                String currentValue = (String) textState.getValue();
                transform.invoke(currentValue);
                return Done.INSTANCE;
            }
            default: {
                com.stripe.android.paymentsheet.k vmHolder = (com.stripe.android.paymentsheet.k) source;
                EventReporter eventReporter = (EventReporter) target;
                ChallengeTasks closeType = (ChallengeTasks) vmHolder.t.i.getValue();
                // The value is read and reported before w0 is called on the holder.
                eventReporter.v(closeType);
                vmHolder.w0();
                return Done.INSTANCE;
            }
        }
    }
}
