/*
 * Dagger factory that produces a ReturnUrl from the package name of the Android context taken from
 * an argument holder on each get.
 */
package taldetix;

import android.content.Context;

import app.inject.ArgumentHolder;
import app.di.PaymentModule;
import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import urls.ReturnUrl;

public final class DefaultReturnUrlProviderCopy implements Factory {

    public final ArgumentHolder contextProvider;

    public DefaultReturnUrlProviderCopy(PaymentModule module, ArgumentHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.value;
        // The context and then its package name are each required to be non-null, and either check
        // throws before construction. A package app.demo yields ReturnUrl("app.demo").
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return new ReturnUrl(packageName);
    }
}
