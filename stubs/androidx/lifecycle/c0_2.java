package androidx.lifecycle;

/**
 * Stand-in for the short name under which the generated factories hold a saved-state value
 * (SwitchingProvider, ViewModelFactoryProvider cast their held argument to it); no member is called.
 */
public interface c0_2 {
}
