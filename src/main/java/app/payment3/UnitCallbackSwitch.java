/*
 * Single-argument lambda whose kind selects one of three behaviours: kind 0 returns the given
 * payment method list as is, kind 1 rejects its input with IllegalStateException, and other kinds
 * take an OnBackPressedCallback and return Unit.
 */
package app.payment3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;

import androidx.activity.OnBackPressedCallback;

import java.util.List;

public final class UnitCallbackSwitch implements Function1 {
    public final int kind;

    public UnitCallbackSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                final List paymentMethods = (List) input;
                Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
                // A null input fails the not-null check before anything is returned.
                return paymentMethods;
            }
            case 1: {
                // The cast and null check run first, so a wrong type or null fails with a
                // different exception before the IllegalStateException.
                Intrinsics.checkNotNullParameter((Ki.n_2) input, "it");
                throw new IllegalStateException("`CustomerSheet` does not implement `Link` and should not receive `InlineSignUpViewState` updates");
            }
            default: {
                final OnBackPressedCallback callback = (OnBackPressedCallback) input;
                final int requestCode = PaymentLauncherConfirmationActivity.l;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                return Unit.INSTANCE;
            }
        }
    }
}
