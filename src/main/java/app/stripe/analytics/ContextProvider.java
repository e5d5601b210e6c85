/*
 * Dagger factory that assembles a new com.stripe.android.networking.a_2 on every get(). This is
 * the type from which the analytics actions in this package read j and g. Each of its seven inputs
 * comes from its own DoubleCheckProvider and is fetched at the moment get() runs.
 */
package app.stripe.analytics;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import di.ThreeDs2Settings;
import dagger.internal.Factory;
import kotlin.jvm.functions.Function0;
import providers.DoubleCheckProvider;
import requests.AnalyticsConfig;
import kotlin.coroutines.CoroutineContext;

public final class ContextProvider implements Factory {
   public final DoubleCheckProvider<Context> contextProvider;
   /**
    * Field names here do not match the held types: loggerProvider supplies an AnalyticsConfig,
    * appInfoProvider a CoroutineContext and durationProvider a ThreeDs2Settings.
    */
   public final DoubleCheckProvider<AnalyticsConfig> loggerProvider;
   public final DoubleCheckProvider<CoroutineContext> appInfoProvider;
   public final DoubleCheckProvider<PaymentAnalyticsRequestFactory> requestFactoryProvider;
   public final DoubleCheckProvider<Function0<String>> publishableKeyProvider;
   public final DoubleCheckProvider<Set<String>> productUsageProvider;
   public final DoubleCheckProvider<ThreeDs2Settings> durationProvider;

   /**
    * Every parameter is typed, so a provider of the wrong kind fails to compile. Two providers of
    * the same type would not be caught.
    */
   public ContextProvider(DoubleCheckProvider<Context> contextProvider, DoubleCheckProvider<Function0<String>> publishableKeyProvider, DoubleCheckProvider<CoroutineContext> appInfoProvider, DoubleCheckProvider<Set<String>> productUsageProvider, DoubleCheckProvider<PaymentAnalyticsRequestFactory> requestFactoryProvider, DoubleCheckProvider<AnalyticsConfig> loggerProvider, DoubleCheckProvider<ThreeDs2Settings> durationProvider) {
      this.contextProvider = contextProvider;
      this.publishableKeyProvider = publishableKeyProvider;
      this.appInfoProvider = appInfoProvider;
      this.productUsageProvider = productUsageProvider;
      this.requestFactoryProvider = requestFactoryProvider;
      this.loggerProvider = loggerProvider;
      this.durationProvider = durationProvider;
   }

   @Override
   public final Object get() {
      // Arguments go to a_2 in the constructor's parameter order, not the field declaration order.
      // Keep both in step when changing either.
      return new com.stripe.android.networking.a_2(
         this.contextProvider.get(),
         this.publishableKeyProvider.get(),
         this.appInfoProvider.get(),
         this.productUsageProvider.get(),
         this.requestFactoryProvider.get(),
         this.loggerProvider.get(),
         this.durationProvider.get()
      );
   }
}
