package app.menu;

import kl.a_2;

import Tk.G_2;

/**
 * Passes the captured message to the log when it is invoked.
 */
public final class LogMessageSupplier implements a_2 {
    public final MenuViewModel owner;
    public final String $message;

    public LogMessageSupplier(MenuViewModel menuViewModel, String string) {
        this.owner = menuViewModel;
        this.$message = string;
    }

    @Override // kl.a_2
    public final Object c() {
        this.owner.getConfig().getLocaleSource().handleUrl(this.$message);
        return G_2.a;
    }
}
