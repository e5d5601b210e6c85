/*
 * Runnable that picks one of two jobs by kind. Kind 0 finishes the activity that the payment
 * method view's context provider reports as current. Any other kind closes a Sentry shutdown-hook
 * integration, wrapping an IOException from close in an IllegalStateException because run cannot
 * throw checked exceptions.
 */
package app.navigation;

import android.app.Activity;

import io.sentry.ShutdownHookIntegration;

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
                Activity activity = paymentMethodViewImpl.getContextProvider().getCurrentActivity();
                // When the context provider reports no current activity, nothing happens.
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                ShutdownHookIntegration shutdownHookIntegration = (ShutdownHookIntegration) this.target;
                // The integration's close removes its hook from the runtime (Sentry's own form of
                // this step).
                try {
                    shutdownHookIntegration.close();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                break;
        }
    }
}
