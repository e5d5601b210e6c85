package navigation;

/**
 * The profile navigator's dialog step, posted to the UI thread. No file names the dialog it shows
 * (and nothing calls onShowDialog), so it shows none.
 */
public final class ShowDialogRunnable implements Runnable {
    public final ActivityActions_Impl actions;

    public ShowDialogRunnable(ActivityActions_Impl actions, int kind) {
        this.actions = actions;
    }

    @Override
    public final void run() {
    }
}
