package app.navigation;

import android.app.Activity;

import io.sentry.ShutdownHookIntegration;

/**
 * Kind 0 finishes the payment screen's activity; any other kind removes the Sentry shutdown hook.
 */
public final class ActivityFinishRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityFinishRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PaymentMethodViewImpl paymentMethodViewImpl = (PaymentMethodViewImpl) this.target;
                Activity activity = paymentMethodViewImpl.contextProvider.get();
                // The context provider may return null once the activity is gone, in which case
                // nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                ShutdownHookIntegration shutdownHookIntegration = (ShutdownHookIntegration) this.target;
                // removeShutdownHook throws IllegalStateException if the JVM is already shutting
                // down.
                shutdownHookIntegration.i.removeShutdownHook(shutdownHookIntegration.j);
                break;
        }
    }
}
