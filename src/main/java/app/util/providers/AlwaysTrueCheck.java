/*
 * Implements BooleanCheck with a check that passes on every call.
 */
package app.util.providers;

public final class AlwaysTrueCheck implements BooleanCheck {
    @Override // app.util.providers.BooleanCheck
    public final boolean check() {
        return true;
    }
}
