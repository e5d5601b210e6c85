/*
 * Declares the injection entry point the dependency component uses to supply a
 * PendingElnoViaFragment's dependencies.
 */
package app.elnovia.pending;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment;

public interface FragmentInjector {
    void inject(PendingElnoViaFragment pendingElnoViaFragment);
}
