package app.elnovia;

/**
 * The ride activity's member injection entry point, which the activity component base
 * (ComponentBase2) implements. It declares no inject method, and nothing calls one.
 */
public interface ElnoViaActivityInjector {
}
