/*
 * Builds a ReturnUrl from the application's package name, using the context stored in an argument
 * holder.
 */
package taldetix;

import android.content.Context;

import app.inject.ArgumentHolder;
import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import urls.ReturnUrl;

public final class DefaultReturnUrlProvider implements Factory {

    public final ArgumentHolder contextProvider;

    public DefaultReturnUrlProvider(ArgumentHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.value;
        Intrinsics.checkNotNullParameter(context, "context");
        // For a package named app.demo the result is new ReturnUrl("app.demo"). A null context or
        // null package name throws before any ReturnUrl is constructed.
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return new ReturnUrl(packageName);
    }
}
