/*
 * Wraps the app-wide AppComponent in a final field that is set once, at construction.
 */
package app.injection;

public final class ApplicationHolder {
    public final AppComponent singletonImpl;

    public ApplicationHolder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
