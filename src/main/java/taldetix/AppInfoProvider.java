/*
 * Dagger factory that reads app information from the Android context stored in an argument holder.
 */
package taldetix;

import android.content.Context;

import appinfo.AppInfoReader;

import app.inject.ArgumentHolder;
import app.di.PaymentModule;
import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoProvider implements Factory {

    public final ArgumentHolder contextProvider;

    public AppInfoProvider(PaymentModule module, ArgumentHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.value;
        // The context is read from the holder on every get. A null context throws here, before
        // AppInfoReader runs.
        Intrinsics.checkNotNullParameter(context, "context");
        return AppInfoReader.read(context);
    }
}
