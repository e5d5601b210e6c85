package app.inject;

/**
 * The provider the generated factories take their inputs through (Dagger's provider under the
 * package the factories import it from): get returns the bound instance.
 */
public interface Provider<T> extends dagger.internal.Provider<T> {
}
