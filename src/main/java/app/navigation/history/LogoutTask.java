/*
 * Runnable with two unrelated jobs chosen by kind and two Object slots. Kind 0 treats first as a
 * HistoryCoordinatorImpl and second as a booking id String, and navigates to a fixed destination
 * with a bundle built from a "bookingId" pair. Any other kind treats first as a Sentry
 * AnrIntegration and second as its SentryAndroidOptions, and calls a(options) only while j is
 * false, inside a guard obtained from k.a().
 */
package app.navigation.history;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import kotlin.Pair;

import bundle.BundleFactory;

import androidx.navigation.NavController;

public final class LogoutTask implements Runnable {

    public final int kind;

    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl historyCoordinatorImpl = (HistoryCoordinatorImpl) this.first;
                NavController navController = historyCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(2131296856, BundleFactory.of(new Pair<>("bookingId", (String) this.second)));
                    return;
                }
                return;
            }
            default: {
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.second;
                AnrIntegration anrIntegration = (AnrIntegration) this.first;
                // Registers the integration at most once while holding its lock.
                io.sentry.util.a_2.a_3 guard = anrIntegration.k.a();
                try {
                    if (!anrIntegration.j) {
                        anrIntegration.a(sentryAndroidOptions);
                    }
                } catch (Throwable error) {
                    try {
                        guard.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                guard.close();
                return;
            }
        }
    }

    public LogoutTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
