package app.main;

/**
 * The main activity's member injection entry point, which the activity component base
 * (ComponentBase2) implements. The activity is not in the first commit, so no inject method is
 * declared and nothing calls one.
 */
public interface MainActivityInjector {
}
