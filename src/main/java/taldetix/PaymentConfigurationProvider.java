/*
 * Assembles a PaymentConfiguration from ten injected inputs each time get is called. The context,
 * first and last flags, publishable-key supplier and product-usage set come from argument holders'
 * stored values. The work and UI coroutine contexts and the 3DS1 return-URL map come from
 * providers. The analytics factory and the app-info flag come from other factories. All values are
 * read first, then the reference values are checked, and the created configuration is passed to
 * OfferModule.requireProvided before being returned.
 */
package taldetix;

import modules.OfferModule;

import android.content.Context;

import app.stripe.analytics.AnalyticsRequestFactory;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import app.factories.PaymentConfiguration;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import app.inject.ArgumentHolder;
import app.di.PaymentModule;
import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

public final class PaymentConfigurationProvider implements Factory {

    public final ArgumentHolder booleanProvider;

    public final AppInfoProvider booleanProvider2;

    public final ArgumentHolder booleanProvider3;

    public final AnalyticsRequestFactory analyticsFactory;

    public final ArgumentHolder context;

    public final ArgumentHolder productUsage;

    public final ArgumentHolder publishableKeyProvider;

    public final Provider<Map<String, String>> threeDsReturnUrlMap;

    public final Provider<CoroutineContext> uiContext;

    public final Provider<CoroutineContext> workContext;

    public PaymentConfigurationProvider(PaymentModule module, ArgumentHolder context, ArgumentHolder booleanProvider, Provider workContext, Provider uiContext, Provider threeDsReturnUrlMap, AnalyticsRequestFactory analyticsFactory, ArgumentHolder publishableKeyProvider, ArgumentHolder productUsage, AppInfoProvider booleanProvider2, ArgumentHolder booleanProvider3) {
        this.context = context;
        this.booleanProvider = booleanProvider;
        this.workContext = workContext;
        this.uiContext = uiContext;
        this.threeDsReturnUrlMap = threeDsReturnUrlMap;
        this.analyticsFactory = analyticsFactory;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsage = productUsage;
        this.booleanProvider2 = booleanProvider2;
        this.booleanProvider3 = booleanProvider3;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.context.value;
        // Unboxing to boolean means a null stored value throws NullPointerException here, before
        // any of the named checks below run.
        boolean firstFlag = (Boolean) this.booleanProvider.value;
        // Providers are asked again on each get, so a provider without scoping can yield new
        // contexts or a new map for each configuration.
        CoroutineContext resultsProvider = this.workContext.get();
        CoroutineContext resultsProvider2 = this.uiContext.get();
        Map<String, String> map = this.threeDsReturnUrlMap.get();
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = (PaymentAnalyticsRequestFactory) this.analyticsFactory.get();
        Function0 function0 = (Function0) this.publishableKeyProvider.value;
        Set set = (Set) this.productUsage.value;
        // The AppInfoProvider result is cast to Boolean and unboxed, so anything other than a
        // non-null Boolean throws at this point.
        boolean appInfoFlag = (Boolean) this.booleanProvider2.get();
        boolean lastFlag = (Boolean) this.booleanProvider3.value;
        // These checks cover only the reference arguments named below. The analytics factory is
        // not checked here, and the three flags are already primitives.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resultsProvider, "workContext");
        Intrinsics.checkNotNullParameter(resultsProvider2, "uiContext");
        Intrinsics.checkNotNullParameter(map, "threeDs1IntentReturnUrlMap");
        Intrinsics.checkNotNullParameter(function0, "publishableKeyProvider");
        Intrinsics.checkNotNullParameter(set, "productUsage");
        // Argument order matters: the first flag goes third, and the app-info flag and last flag
        // go ninth and tenth. Swapping same-typed booleans or contexts would still compile.
        PaymentConfiguration paymentConfigurationCreate = PaymentConfiguration.Companion.create(context, paymentAnalyticsRequestFactory, firstFlag, resultsProvider, resultsProvider2, map, function0, set, appInfoFlag, lastFlag);
        OfferModule.requireProvided(paymentConfigurationCreate);
        return paymentConfigurationCreate;
    }
}
