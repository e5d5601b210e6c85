/*
 * Builds a ChallengeHost whose reporter depends on whether a publishable key can be found. The key
 * comes from PaymentConfiguration.instance, or else from shared preferences, which then also fill
 * instance. Any Throwable during the lookup becomes a Result failure and does not escape. One of
 * the key-available or key-unavailable events is tracked. Then a DefaultReporter is built from the
 * key, or a NoOpReporter when the key is missing. One EventLogger is shared by the reporter, the
 * warning logger and the host.
 */
package app.payments.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;

import config.PaymentConfiguration;
import config.PublishableKeyProvider;

import core.ApiRequest;
import core.SystemClock;

import functions.ValueFactory;

import runtime.Result;
import runtime.ResultKt;

import util2.EmptySet;

public final class AnalyticsRequestProvider implements ValueFactory {
    public final AnalyticsTracker tracker;

    public AnalyticsRequestProvider(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @Override
    public final Object create() {
        EventLogger brasErrorLoggingListener = new EventLogger();
        // The warning logger wraps the same EventLogger instance that is later handed to the
        // reporter and the host.
        DefaultLogger brasWarnLoggingListener = new DefaultLogger(brasErrorLoggingListener);
        AnalyticsTracker analyticsTracker = this.tracker;
        Context context = analyticsTracker.context;
        Object keyResult;
        try {
            PaymentConfiguration configuration = PaymentConfiguration.instance;
            if (configuration == null) {
                // Fall back to the values kept in shared preferences
                SharedPreferences prefs = new PaymentConfiguration.Store(context).prefs;
                String publishableKey = prefs.getString("key_publishable_key", null);
                if (publishableKey != null) {
                    // The account id may be absent; the configuration is still built from the key
                    // alone.
                    String accountId = prefs.getString("key_account_id", null);
                    configuration = new PaymentConfiguration(publishableKey, accountId);
                } else {
                    configuration = null;
                }
                if (configuration == null) {
                    // Thrown inside the try block, so it ends in the catch below as a failure
                    // value and selects the no-op reporter.
                    throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                }
                // Cached, so later calls skip the preferences lookup.
                PaymentConfiguration.instance = configuration;
            }
            keyResult = configuration.publishableKey;
        } catch (Throwable e) {
            // From here on keyResult holds either the key String or a Result.Failure; the checks
            // below tell the two apart.
            keyResult = ResultKt.createFailure(e);
        }
        if (!(keyResult instanceof Result.Failure)) {
            String publishableKey = (String) keyResult;
            analyticsTracker.track(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, publishableKey);
        }
        if (Result.exceptionOrNull(keyResult) != null) {
            // A fixed placeholder is sent as the key, because no real key exists on this path.
            analyticsTracker.track(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined");
        }
        Reporter reporter;
        if (Result.exceptionOrNull(keyResult) == null) {
            String publishableKey = (String) keyResult;
            PublishableKeyProvider keyProvider = new PublishableKeyProvider(publishableKey);
            StripeApiRepository repository = new StripeApiRepository(context, keyProvider, null, null, null, null, null, null, 32764);
            ApiRequest.Options options = new ApiRequest.Options(publishableKey, null, 6);
            SystemClock clock = new SystemClock();
            PaymentAnalyticsRequestFactory factory = new PaymentAnalyticsRequestFactory(context, publishableKey, EmptySet.INSTANCE);
            // The reporter gets the same EventLogger as the host for its error logging.
            reporter = new DefaultReporter(repository, options, brasErrorLoggingListener, clock, factory);
        } else {
            reporter = new AnalyticsTracker.NoOpReporter();
        }
        TimeProvider timeProvider = new TimeProvider();
        return new ChallengeHost(brasWarnLoggingListener, reporter, timeProvider, brasErrorLoggingListener);
    }
}
