/*
 * Runs one action chosen by kind. Kind 0 makes the current connection state apply the
 * ConnectionOps config options. Any other kind navigates the NavigationHost's controller to a
 * fixed destination id.
 */
package app.session2;

import app.navigation.ActivityNavController;
import app.navigation4.NavigationHost;

public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionOps ops = (ConnectionOps) this.target;
                // The options are read from ops.config when the task runs, so a config replaced
                // before then is the one that gets applied.
                ops.stateRef.get().applyConfig(ops, ops.config.options);
                return;
            default:
                ActivityNavController navController = ((NavigationHost) this.target).getNavController();
                if (navController != null) {
                    // Null is passed as the navigation arguments, and nothing happens if the host
                    // has no controller.
                    navController.navigate(2131296963, null);
                    return;
                }
                return;
        }
    }
}
