// Stand-in for the dependency injector's provider under its compiled short name: a Dagger provider
// (the served dagger package does the work).
package factories;

public interface Provider<T> extends dagger.internal.Provider<T> {
}
