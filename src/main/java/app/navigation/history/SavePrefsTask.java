/*
 * Runnable that, by kind, navigates up from the history coordinator (0), writes a MessageOffset's
 * values to SharedPreferences (1), or passes two fixed ids to HiddenState.navigateBetween on a
 * PlaceBookingCoordinatorImpl's activity controller (any other kind). Each branch casts target, so
 * the constructor's target must match the kind.
 */
package app.navigation.history;

import routing.HiddenState;

import android.content.SharedPreferences;

import app.channel.group.MessageOffset;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class SavePrefsTask implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) target;
                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigateUp();
                }
                return;
            }
            case 1: {
                // Stores all values as one string, each followed by the separator.
                MessageOffset store = (MessageOffset) target;
                // The loop and the write both run while holding the monitor of store.values, so
                // code that also synchronizes on that collection cannot change it during the
                // iteration.
                synchronized (store.values) {
                    SharedPreferences.Editor editor = store.preferences.edit();
                    String key = store.key;
                    StringBuilder builder = new StringBuilder();
                    for (String value : store.values) {
                        builder.append(value);
                        // For example, values a and b with separator ";" are stored as "a;b;", and
                        // with no values nothing is appended.
                        builder.append(store.separator);
                    }
                    // commit writes synchronously on the calling thread, unlike apply.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    HiddenState.navigateBetween(navController, 2131296831, 2131296802);
                }
                return;
            }
        }
    }

    public SavePrefsTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
