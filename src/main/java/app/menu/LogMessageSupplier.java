/*
 * Passes the stored string to handleUrl on the locale source of the owning view model's
 * dependencies, then returns Unit.
 */
package app.menu;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LogMessageSupplier implements Function0 {
    public final MenuViewModel owner;
    /**
     * The string handed to handleUrl on every invoke.
     */
    public final String $message;

    public LogMessageSupplier(MenuViewModel menuViewModel, String string) {
        this.owner = menuViewModel;
        this.$message = string;
    }

    @Override // Function0
    public final Object invoke() {
        this.owner.getConfig().getLocaleSource().handleUrl(this.$message);
        return Unit.INSTANCE;
    }
}
