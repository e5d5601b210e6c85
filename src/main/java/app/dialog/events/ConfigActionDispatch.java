/*
 * Five zero-argument actions share one Function0, picked by the case number given at construction.
 * The default case resolves a process-wide configuration: it reuses the static instance when
 * present, otherwise loads the publishable key and account id from SharedPreferences, caches the
 * result in the static field and returns its field i.
 */
package app.dialog.events;

import android.app.Application;
import android.content.SharedPreferences;

import app.booking.offer.OfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigActionDispatch implements Function0 {
    public final int type;
    public final Object target;

    public ConfigActionDispatch(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // The action callback is optional; null skips it and the case still returns Unit.
                Function0<Unit> callback = ((PromptCallbacks) obj).getOnAction();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ((OfferViewModel) obj).requestPayment(true);
                return Unit.INSTANCE;
            case 2:
                return ((com.stripe.android.stripe3ds2.views.c_2) obj).g().c;
            case 3:
                ((n2.L_2) obj).s();
                return Unit.INSTANCE;
            default:
                Application application = (Application) obj;
                Th.m_2 config = Th.m_2.k;
                // Nothing cached yet: load the configuration from the stored preferences.
                if (config == null) {
                    SharedPreferences prefs = new Th.m_2.b_2(application).a;
                    // A missing publishable key means no configuration is built; the account id
                    // may be null and is passed through as is.
                    String string = prefs.getString("key_publishable_key", null);
                    if (string != null) {
                        config = new Th.m_2(string, prefs.getString("key_account_id", null));
                    } else {
                        config = null;
                    }
                    // Reached only when the stored key is absent; the exception leaves the static
                    // field unset, so a later call tries the load again.
                    if (config == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    // Caching here lets later calls skip the preferences read and return field i
                    // directly.
                    Th.m_2.k = config;
                }
                return config.i;
        }
    }
}
