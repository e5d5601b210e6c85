package di;

/** Stand-in for Dagger's Provider under the name the view model factory uses. */
public interface DoubleCheckProvider<T> extends javax.inject.Provider<T> {
}
