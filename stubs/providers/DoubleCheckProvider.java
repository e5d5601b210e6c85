// Stand-in for the dependency injector's once-only provider under its compiled short name: a
// Dagger provider (the served dagger package does the work).
package providers;

public interface DoubleCheckProvider<T> extends dagger.internal.Provider<T> {
}
