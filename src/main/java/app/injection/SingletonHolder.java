/*
 * Keeps a reference to the app-wide AppComponent, fixed at construction, and has no behaviour.
 */
package app.injection;

public final class SingletonHolder {
    public final AppComponent singletonImpl;

    public SingletonHolder(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
