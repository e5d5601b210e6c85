package Rk;

/** Stand-in for Dagger's internal Provider under its short name. */
public interface h_2<T> extends dagger.internal.Provider<T> {
}
