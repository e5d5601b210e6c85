/*
 * Dagger factory that builds a new PaymentAnalyticsRequestFactory on every get(), from a context,
 * a publishable key supplier and a set of product usage values.
 */
package app.stripe.analytics;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import dagger.internal.Factory;
import factories.Provider;
import kotlin.jvm.functions.Function0;
import providers.DoubleCheckProvider;

public final class AnalyticsRequestFactory implements Factory {
   public final DoubleCheckProvider<Context> contextProvider;
   public final Provider productUsageProvider;
   public final DoubleCheckProvider<Function0<String>> publishableKeyProvider;

   /**
    * Providers arrive in the order context, key, product usage. The raw parameter types mean a
    * swapped argument is not caught at compile time.
    */
   public AnalyticsRequestFactory(DoubleCheckProvider contextProvider, DoubleCheckProvider publishableKeyProvider, Provider productUsageProvider) {
      this.contextProvider = contextProvider;
      this.publishableKeyProvider = publishableKeyProvider;
      this.productUsageProvider = productUsageProvider;
   }

   @Override
   public final Object get() {
      // The product usage provider must yield a Set, or the cast throws ClassCastException.
      return new PaymentAnalyticsRequestFactory(
         this.contextProvider.get(), this.publishableKeyProvider.get(), (Set)this.productUsageProvider.get()
      );
   }
}
